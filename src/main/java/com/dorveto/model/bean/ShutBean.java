/*
 * Carries three public String fields that are read and written directly. Its toString prints them
 * as ShutBean{iconPath='a', sendName='b', sendText='c'} and shows unset fields as null.
 */
package com.dorveto.model.bean;

import java.io.Serializable;

public class ShutBean implements Serializable{
    public String iconPath;//图标路径
    public String sendName;//发送者名称
    public String sendText;//需要发送的文本

    @Override
    public String toString() {
        return "ShutBean{" +
                "iconPath='" + iconPath + '\'' +
                ", sendName='" + sendName + '\'' +
                ", sendText='" + sendText + '\'' +
                '}';
    }
}
