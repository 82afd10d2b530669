/*
 * Groups two result lists: search holds ServiceListBean and user holds SearchLiveListUserBean.
 * Each getter returns the stored list itself, so changes a caller makes show through, and both
 * lists stay null until set.
 */
package com.dorveto.model.bean;

import java.util.ArrayList;

public class SearchWLListBean {

    private ArrayList<ServiceListBean> search;
    private ArrayList<SearchLiveListUserBean> user;

    public ArrayList<SearchLiveListUserBean> getUser() {
        return user;
    }

    public void setUser(ArrayList<SearchLiveListUserBean> user) {
        this.user = user;
    }

    public ArrayList<ServiceListBean> getSearch() {
        return search;
    }

    public void setSearch(ArrayList<ServiceListBean> search) {
        this.search = search;
    }
}
