// Stand-in for the host platform's SDK (slider add-on): supplies a slider's elements.
package com.vdoc.ezs.slider.connectors.interfaces;

import com.axemble.vdoc.sdk.interfaces.IUser;
import com.vdoc.ezs.slider.core.exceptions.SliderException;

import java.util.List;
import java.util.Map;

public interface ISliderConnector {
	void init(Map<String, String> config, IUser loggedOnUser) throws SliderException;

	List<Map<String, String>> getElements();

	void release() throws SliderException;
}
