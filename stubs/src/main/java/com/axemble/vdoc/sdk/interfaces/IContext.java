// Stand-in for the host platform's SDK: the context a call runs in.
package com.axemble.vdoc.sdk.interfaces;

public interface IContext {}
