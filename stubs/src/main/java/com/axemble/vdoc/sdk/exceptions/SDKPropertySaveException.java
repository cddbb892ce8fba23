// Stand-in for the host platform's SDK: a save refused on a property; its message is the string key.
package com.axemble.vdoc.sdk.exceptions;

public class SDKPropertySaveException extends SDKException {
	private final String key;

	public SDKPropertySaveException(String key, String propertyName) {
		this.key = key;
	}

	@Override
	public String getMessage() {
		return key;
	}
}
