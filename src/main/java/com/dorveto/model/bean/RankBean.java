/*
 * Holds one ranked user entry of eleven String fields with plain get/set pairs. Every field here
 * is a String, including user_attestation and status, while MicListBean and RecommendBean declare
 * those two as int, so values cannot move between these types without converting.
 */
package com.dorveto.model.bean;

/**
 * Does not implement Serializable, unlike MicListBean, so it cannot pass through Java object
 * streams as it stands.
 */
public class RankBean {
	/**
	 * user_id : 124
	 * user_name :
	 * user_head :
	 * user_text :
	 * user_grade : 1
	 * user_fans : 0
	 * user_fire : 0
	 * user_cost : 0.50
	 * group_job : 0
	 * user_attestation : 1
	 * status : 1
	 */

	private String user_id;
	private String user_name;
	private String user_head;
	private String user_text;
	private String user_grade;
	private String user_fans;
	private String user_fire;
	/**
	 * The sample 0.50 shows cost as decimal text; joining "0.50" and "0.50" with + gives
	 * "0.500.50", so parse the values before summing.
	 */
	private String user_cost;
	private String group_job;
	/**
	 * Null when unset rather than 0, so a check like equals("1") is false both for a stored "0"
	 * and for a missing value.
	 */
	private String user_attestation;
	private String status;

	public String getUser_id() {
		return user_id;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public String getUser_name() {
		return user_name;
	}

	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}

	public String getUser_head() {
		return user_head;
	}

	public void setUser_head(String user_head) {
		this.user_head = user_head;
	}

	public String getUser_text() {
		return user_text;
	}

	public void setUser_text(String user_text) {
		this.user_text = user_text;
	}

	public String getUser_grade() {
		return user_grade;
	}

	public void setUser_grade(String user_grade) {
		this.user_grade = user_grade;
	}

	public String getUser_fans() {
		return user_fans;
	}

	public void setUser_fans(String user_fans) {
		this.user_fans = user_fans;
	}

	public String getUser_fire() {
		return user_fire;
	}

	public void setUser_fire(String user_fire) {
		this.user_fire = user_fire;
	}

	public String getUser_cost() {
		return user_cost;
	}

	public void setUser_cost(String user_cost) {
		this.user_cost = user_cost;
	}

	public String getGroup_job() {
		return group_job;
	}

	public void setGroup_job(String group_job) {
		this.group_job = group_job;
	}

	public String getUser_attestation() {
		return user_attestation;
	}

	public void setUser_attestation(String user_attestation) {
		this.user_attestation = user_attestation;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
