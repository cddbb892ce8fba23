// Stand-in for the host platform's SDK: a view's provider.
package com.axemble.vdp.ui.core.providers;

public interface IViewProvider {
}
