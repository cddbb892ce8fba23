// Stand-in for the host platform's SDK: a resource definition.
package com.axemble.vdoc.sdk.interfaces;

public interface IResourceDefinition {}
