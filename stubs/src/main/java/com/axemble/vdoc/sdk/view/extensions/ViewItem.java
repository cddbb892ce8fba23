// Stand-in for the host platform's SDK: an item of a view.
package com.axemble.vdoc.sdk.view.extensions;

public class ViewItem {
}
