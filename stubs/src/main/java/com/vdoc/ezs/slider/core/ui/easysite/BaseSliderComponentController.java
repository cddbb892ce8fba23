// Stand-in for the host platform's SDK (slider add-on): base of a slider component.
package com.vdoc.ezs.slider.core.ui.easysite;

import com.axemble.vdoc.sdk.impl.base.BaseComponentController;
import com.axemble.vdoc.sdk.interfaces.IRenderModel;
import com.vdoc.ezs.slider.core.exceptions.SliderException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class BaseSliderComponentController extends BaseComponentController {
	@Override
	protected void prepareModel(IRenderModel model) throws SliderException {
	}

	/** One string per element: the template with each ${key} replaced by the element's value. */
	protected List<String> evaluateElements(String template, List<Map<String, String>> elements) {
		List<String> items = new ArrayList<String>();
		for (Map<String, String> element : elements) {
			String item = template;
			for (Map.Entry<String, String> entry : element.entrySet()) {
				item = item.replace("${" + entry.getKey() + "}", entry.getValue());
			}
			items.add(item);
		}
		return items;
	}
}
