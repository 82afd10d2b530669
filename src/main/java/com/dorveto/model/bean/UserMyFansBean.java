/*
 * Fans list reply: the total count as text plus a list of users; the nested DataBean adds no
 * fields to BaseUserBean.
 */
package com.dorveto.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 我的粉丝
 */
public class UserMyFansBean implements Serializable {
    /*总数*/
    private String count;
    private List<DataBean> data;

    public String getCount() {
        return count;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean extends BaseUserBean {
    }
}
