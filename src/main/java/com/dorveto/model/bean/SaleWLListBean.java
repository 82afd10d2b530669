/*
 * Holds one list entry of thirteen String fields grouped by their u_ and s_ prefixes, with plain
 * get/set pairs. Every value, including ones that read as numbers or times, stays as the text it
 * was given.
 */
package com.dorveto.model.bean;

/**
 * Does not implement Serializable, so it cannot go through Java object streams as it stands.
 */
public class SaleWLListBean {
	/**
	 * u_id : 143
	 * u_head :
	 * u_name :
	 * u_fire : 8 热度
	 * u_gread : 等级
	 * u_attestation : 认证
	 * s_scope_detailed :
	 * s_city : 可去城市
	 * s_order : 价格
	 * s_begin : 开拍时间
	 * s_tag : 达人标签
	 * state : 状态
	 */

	private String u_id;
	private String u_head;
	private String u_name;
	/**
	 * The sample puts a number followed by words in this one value, so it may hold more than
	 * digits and cannot be parsed straight to an integer.
	 */
	private String u_fire;
	private String u_gread;
	private String u_attestation;
	/**
	 * Absent from the sample block above; it is null until setS_id runs.
	 */
	private String s_id;
	private String s_scope_detailed;
	private String s_city;
	private String s_order;
	private String s_begin;
	private String s_tag;
	/**
	 * A String, not an int, so compare it with equals on the text rather than ==, which checks
	 * object identity.
	 */
	private String state;

	public String getU_id() {
		return u_id;
	}

	public void setU_id(String u_id) {
		this.u_id = u_id;
	}

	public String getU_head() {
		return u_head;
	}

	public void setU_head(String u_head) {
		this.u_head = u_head;
	}

	public String getU_name() {
		return u_name;
	}

	public void setU_name(String u_name) {
		this.u_name = u_name;
	}

	public String getU_fire() {
		return u_fire;
	}

	public void setU_fire(String u_fire) {
		this.u_fire = u_fire;
	}

	public String getU_gread() {
		return u_gread;
	}

	public void setU_gread(String u_gread) {
		this.u_gread = u_gread;
	}

	public String getU_attestation() {
		return u_attestation;
	}

	public void setU_attestation(String u_attestation) {
		this.u_attestation = u_attestation;
	}

	public String getS_id() {
		return s_id;
	}

	public void setS_id(String s_id) {
		this.s_id = s_id;
	}

	public String getS_scope_detailed() {
		return s_scope_detailed;
	}

	public void setS_scope_detailed(String s_scope_detailed) {
		this.s_scope_detailed = s_scope_detailed;
	}

	public String getS_city() {
		return s_city;
	}

	public void setS_city(String s_city) {
		this.s_city = s_city;
	}

	public String getS_order() {
		return s_order;
	}

	public void setS_order(String s_order) {
		this.s_order = s_order;
	}

	public String getS_begin() {
		return s_begin;
	}

	public void setS_begin(String s_begin) {
		this.s_begin = s_begin;
	}

	public String getS_tag() {
		return s_tag;
	}

	public void setS_tag(String s_tag) {
		this.s_tag = s_tag;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}
}
