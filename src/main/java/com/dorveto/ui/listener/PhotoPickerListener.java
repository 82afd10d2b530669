/*
 * Implementers supply one handler for each image source offered.
 */
package com.dorveto.ui.listener;

/**
 * 拍照或从相册选择图片
 */
public interface PhotoPickerListener {
    void onTakePhoto();

    void onPickAlbum();
}
