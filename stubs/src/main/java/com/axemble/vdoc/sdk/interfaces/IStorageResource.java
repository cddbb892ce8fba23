// Stand-in for the host platform's SDK: a stored resource; its name is its sys_Reference.
package com.axemble.vdoc.sdk.interfaces;

public interface IStorageResource extends IResource {
	String getName();

	void delete(IContext context);
}
