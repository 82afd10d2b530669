/*
 * Pairs two lists, one of SearchLiveListUserBean and one of LiveBaseBean; each is stored and
 * handed back as the same ArrayList object the setter received, and each is null until set.
 */
package com.dorveto.model.bean;

import java.util.ArrayList;

public class SearchLiveListBean {
    private ArrayList<SearchLiveListUserBean> user;
    private ArrayList<LiveBaseBean> search;

    public ArrayList<SearchLiveListUserBean> getUser() {
        return user;
    }

    public void setUser(ArrayList<SearchLiveListUserBean> user) {
        this.user = user;
    }

    public ArrayList<LiveBaseBean> getSearch() {
        return search;
    }

    public void setSearch(ArrayList<LiveBaseBean> search) {
        this.search = search;
    }
}
