/*
 * Pairs a list of SearchLiveListUserBean, the same user type that SearchLiveListBean uses, with a
 * list of BooklibsJHListBean; both ArrayLists are stored and returned as given and stay null until
 * set.
 */
package com.dorveto.model.bean;

import java.util.ArrayList;

public class SearchVideoListBean {
    private ArrayList<SearchLiveListUserBean> user;
    private ArrayList<BooklibsJHListBean> search;

    public ArrayList<SearchLiveListUserBean> getUser() {
        return user;
    }

    public void setUser(ArrayList<SearchLiveListUserBean> user) {
        this.user = user;
    }

    public ArrayList<BooklibsJHListBean> getSearch() {
        return search;
    }

    public void setSearch(ArrayList<BooklibsJHListBean> search) {
        this.search = search;
    }
}
