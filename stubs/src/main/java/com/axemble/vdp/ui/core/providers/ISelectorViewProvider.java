// Stand-in for the host platform's SDK: a provider of a selector view.
package com.axemble.vdp.ui.core.providers;

public interface ISelectorViewProvider {
}
