// Stand-in for the host platform's SDK: the SDK's exceptions are unchecked.
package com.axemble.vdoc.sdk.exceptions;

public class SDKException extends RuntimeException {
}
