/*
 * Holds one user's id, password, role and scope as four String fields, with a getter and a setter
 * for each. The no-argument constructor leaves them all as empty strings, while the four-argument
 * constructor stores whatever values it is given, null included.
 */
package com.lorriria.navisphere.client.framework;

import java.io.Serializable;

/**
 * Class <code>NavUserData</code> holds the user id, password, role and scope
 * of a <code>Navisphere</code> user.
 */

public class NavUserData implements Serializable {
	/**
	 * None of the fields is transient, so all four, the password included, are part of the
	 * object's serialized form.
	 */
	private String m_userId = "";
	private String m_password = "";
	private String m_role = "";
	private String m_scope = "";

	public NavUserData(String userId, String password, String role,
			String scope) {
		this.m_userId = userId;
		this.m_password = password;
		this.m_role = role;
		this.m_scope = scope;
	}

	public NavUserData() {
	}

	public String getUserId() {
		return this.m_userId;
	}

	public String getPassword() {
		return this.m_password;
	}

	public String getRole() {
		return this.m_role;
	}

	public String getScope() {
		return this.m_scope;
	}

	public void setUserId(String userId) {
		this.m_userId = userId;
	}

	public void setPassword(String password) {
		this.m_password = password;
	}

	public void setRole(String role) {
		this.m_role = role;
	}

	public void setScope(String scope) {
		this.m_scope = scope;
	}
}
