// Stand-in for the host platform's SDK: an organization.
package com.axemble.vdoc.sdk.impl;

import com.axemble.vdoc.sdk.interfaces.IOrganization;

public class Organization implements IOrganization {
	private final String name;

	public Organization(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}
}
