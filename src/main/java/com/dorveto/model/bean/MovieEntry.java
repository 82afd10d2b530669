/*
 * Serializable entry that holds only a movie title.
 */
package com.dorveto.model.bean;

import java.io.Serializable;

/**
 * Top250电影
 */
public class MovieEntry implements Serializable {
    /*标题*/
    private String title;

    public String getTitle() {
        return title;
    }
}
