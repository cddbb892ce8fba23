// Stand-in for the host platform's SDK: an attached file.
package com.axemble.vdoc.sdk.interfaces;

public interface IAttachment {
	String getURI();
}
