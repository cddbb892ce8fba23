// Stand-in for the host platform's SDK (slider add-on): a checked slider error.
package com.vdoc.ezs.slider.core.exceptions;

public class SliderException extends Exception {
}
