/*
 * Holds three String values behind plain accessors and can be passed through Java serialization.
 */
package com.dorveto.model.bean;

import java.io.Serializable;

public class TakeMoneyBean implements Serializable{

    /**
     * Amounts are text, so sums or comparisons need parsing first: compared as strings, "12.50"
     * sorts before "9.00".
     */
    private String whole_money;
    private String today_money;
    private String fire_value;

    public String getWhole_money() {
        return whole_money;
    }

    public void setWhole_money(String whole_money) {
        this.whole_money = whole_money;
    }

    public String getToday_money() {
        return today_money;
    }

    public void setToday_money(String today_money) {
        this.today_money = today_money;
    }

    public String getFire_value() {
        return fire_value;
    }

    public void setFire_value(String fire_value) {
        this.fire_value = fire_value;
    }
}
