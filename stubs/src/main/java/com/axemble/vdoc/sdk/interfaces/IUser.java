// Stand-in for the host platform's SDK: a user.
package com.axemble.vdoc.sdk.interfaces;

public interface IUser {
	String getLanguage();
}
