// Stand-in for the host platform's SDK: an error of a module.
package com.axemble.vdoc.sdk.exceptions;

public class ModuleException extends SDKException {
}
