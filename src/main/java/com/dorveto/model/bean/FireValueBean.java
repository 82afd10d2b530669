/*
 * Serializable holder of three Strings, fire, money and history, with plain accessors. None of
 * them is parsed here, so numeric use needs the caller to convert the text and handle null.
 */
package com.dorveto.model.bean;

import java.io.Serializable;

public class FireValueBean implements Serializable {

		private String fire;
		private String money;
		private String history;

		public String getFire() {
			return fire;
		}

		public void setFire(String fire) {
			this.fire = fire;
		}

		public String getHistory() {
			return history;
		}

		public void setHistory(String history) {
			this.history = history;
		}

		public String getMoney() {
			return money;
		}

		public void setMoney(String money) {
			this.money = money;
		}

}
