// Stand-in for the host platform's SDK: a user, who is also an operator and the context of his calls.
package com.axemble.vdoc.sdk.impl;

import com.axemble.vdoc.sdk.interfaces.IContext;
import com.axemble.vdoc.sdk.interfaces.IOperator;
import com.axemble.vdoc.sdk.interfaces.IOrganization;
import com.axemble.vdoc.sdk.interfaces.IUser;

import java.util.ArrayList;
import java.util.List;

public class User implements IUser, IOperator, IContext {
	private final String login;
	private final String language;
	/** Setup: the organizations the user belongs to. */
	public final List<IOrganization> organizations = new ArrayList<IOrganization>();

	public User(String login, String language) {
		this.login = login;
		this.language = language;
	}

	public String getLogin() {
		return login;
	}

	public String getLanguage() {
		return language;
	}

	@Override
	public String toString() {
		return login;
	}
}
