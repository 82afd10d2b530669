/*
 * Holds fourteen String values for one record, each behind a getter and setter that store or
 * return the reference exactly as given, with no validation, so any field reads null until it is
 * set. Every value is a String, including any that hold numbers, so parsing is left to callers.
 * The class is Serializable without a declared serialVersionUID, so adding, removing or retyping a
 * field changes the computed version and older serialized instances no longer deserialize.
 */
package com.dorveto.model.bean;

import java.io.Serializable;

public class AnchorBean implements Serializable{
	private String LiveImg;
	private String LiveTitle;
	private String UserCount;
	private String BenginTime;
	private String EndTime;
	private String State;
	private String liveid;
	private String FireValue;
	private String UserName;
	private String UserHead;
	private String grade;
	private String fid;
	private String FocusID;
	private String UserID;
	public String getFid() {
		return fid;
	}
	public void setFid(String fid) {
		this.fid = fid;
	}
	public String getFocusID() {
		return FocusID;
	}
	/**
	 * The parameter differs from the field only in the case of its first letter, and Java is
	 * case-sensitive, so this assigns the field. Renaming the parameter to FocusID would make this
	 * a self-assignment that leaves the field untouched, and the same holds for the other
	 * capitalised fields' setters.
	 */
	public void setFocusID(String focusID) {
		FocusID = focusID;
	}
	public String getUserID() {
		return UserID;
	}
	public void setUserID(String userID) {
		UserID = userID;
	}
	public String getLiveImg() {
		return LiveImg;
	}
	public void setLiveImg(String liveImg) {
		LiveImg = liveImg;
	}
	public String getLiveTitle() {
		return LiveTitle;
	}
	public void setLiveTitle(String liveTitle) {
		LiveTitle = liveTitle;
	}
	public String getUserCount() {
		return UserCount;
	}
	public void setUserCount(String userCount) {
		UserCount = userCount;
	}
	public String getBenginTime() {
		return BenginTime;
	}
	public void setBenginTime(String benginTime) {
		BenginTime = benginTime;
	}
	public String getEndTime() {
		return EndTime;
	}
	public void setEndTime(String endTime) {
		EndTime = endTime;
	}
	public String getState() {
		return State;
	}
	public void setState(String state) {
		State = state;
	}
	public String getLiveid() {
		return liveid;
	}
	public void setLiveid(String liveid) {
		this.liveid = liveid;
	}
	public String getFireValue() {
		return FireValue;
	}
	public void setFireValue(String fireValue) {
		FireValue = fireValue;
	}
	public String getUserName() {
		return UserName;
	}
	public void setUserName(String userName) {
		UserName = userName;
	}
	public String getUserHead() {
		return UserHead;
	}
	public void setUserHead(String userHead) {
		UserHead = userHead;
	}
	public String getGrade() {
		return grade;
	}
	public void setGrade(String grade) {
		this.grade = grade;
	}

	
}
