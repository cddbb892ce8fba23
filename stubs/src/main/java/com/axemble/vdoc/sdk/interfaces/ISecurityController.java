// Stand-in for the host platform's SDK: edits an element's permissions.
package com.axemble.vdoc.sdk.interfaces;

public interface ISecurityController {
	void removePermissions();

	void addPermission(int type, int level, int mode, IOrganization organization, int flags, Object extra);
}
