// Stand-in for the host platform's SDK: a data list.
package com.axemble.vdp.lists.domain;

import com.axemble.vdoc.sdk.Modules;

public class List {
	public void delete() {
		Modules.workflowModule.remove(this);
	}
}
