/*
 * Holds one photo entry of four String fields, with plain accessors and a toString that prints
 * every field.
 */
package com.dorveto.model.bean;

import java.io.Serializable;

public class PictureAlbumBean implements Serializable {
    /**
     * photo_id : 104
     * photo_small :
     * photo_big :
     * user_id : 142
     */

    private String photo_id;
    private String photo_small;
    private String photo_big;
    private String user_id;

    public String getPhoto_id() {
        return photo_id;
    }

    public void setPhoto_id(String photo_id) {
        this.photo_id = photo_id;
    }

    public String getPhoto_small() {
        return photo_small;
    }

    public void setPhoto_small(String photo_small) {
        this.photo_small = photo_small;
    }

    public String getPhoto_big() {
        return photo_big;
    }

    public void setPhoto_big(String photo_big) {
        this.photo_big = photo_big;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    @Override
    public String toString() {
        // Builds the text by concatenation, so a field never set prints as 'null' inside its
        // quotes; for example, with only photo_id set to 104 the result is
        // PictureAlbumBean{photo_id='104', photo_small='null', photo_big='null', user_id='null'}.
        return "PictureAlbumBean{" +
                "photo_id='" + photo_id + '\'' +
                ", photo_small='" + photo_small + '\'' +
                ", photo_big='" + photo_big + '\'' +
                ", user_id='" + user_id + '\'' +
                '}';
    }
}
