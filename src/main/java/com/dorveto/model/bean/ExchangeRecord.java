/*
 * Serializable pair of String values, ex_time and ex_content, each set and read as given without
 * parsing, so an unset field reads null.
 */
package com.dorveto.model.bean;

import java.io.Serializable;

public class ExchangeRecord implements Serializable {
	
	private String ex_time;
	private String ex_content;
	
	
	
	public String getEx_time() {
		return ex_time;
	}
	public void setEx_time(String ex_time) {
		this.ex_time = ex_time;
	}
	public String getEx_content() {
		return ex_content;
	}
	public void setEx_content(String ex_content) {
		this.ex_content = ex_content;
	}
	
	
	
	

}
