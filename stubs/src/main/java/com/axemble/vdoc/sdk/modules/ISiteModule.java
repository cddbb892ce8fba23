// Stand-in for the host platform's SDK: the site module.
package com.axemble.vdoc.sdk.modules;

import com.axemble.vdoc.sdk.impl.ExecutionContext;
import com.axemble.vdoc.sdk.interfaces.IUser;

public interface ISiteModule {
	ExecutionContext getExecutionContext();

	Object getElementByProtocolURI(String protocolURI);

	IUser getLoggedOnUser();
}
