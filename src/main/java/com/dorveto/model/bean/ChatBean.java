/*
 * Stores one message's int id, content text, type code and targetHeader String through plain
 * accessors; only messageId is primitive, and it defaults to 0.
 */
package com.dorveto.model.bean;

import java.io.Serializable;

/**
 * App的对话Bean
 * 
 */
public class ChatBean implements Serializable {

	private int messageId;
	private String chatContent;
	private String chatType;
	private String targetHeader;

	/**
	 * chatType is a free String, so compare it with these constants using equals, not ==; the
	 * setter also accepts any other value.
	 */
	public static final String SELF_MESSAGE = "1";
	public static final String OTHER_MESSAGE = "2";

	public int getMessageId() {
		return messageId;
	}
	public void setMessageId(int messageId) {
		this.messageId = messageId;
	}
	public String getTargetHeader() {
		return targetHeader;
	}
	public void setTargetHeader(String targetHeader) {
		this.targetHeader = targetHeader;
	}
	public String getChatContent() {
		return chatContent;
	}
	public String getChatType() {
		return chatType;
	}
	public void setChatType(String chatType) {
		this.chatType = chatType;
	}

	public void setChatContent(String chatContent) {
		this.chatContent = chatContent;
	}

}
