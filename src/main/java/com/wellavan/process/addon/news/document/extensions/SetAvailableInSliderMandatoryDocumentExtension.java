/*
 * Keeps the slider image field required, and its body block visible, only while AvailableInSlider
 * is true. The rule is applied when the form loads and again whenever that property changes.
 */
package com.wellavan.process.addon.news.document.extensions;

import com.axemble.vdoc.sdk.document.extensions.BaseDocumentExtension;
import com.axemble.vdoc.sdk.interfaces.IProperty;

public class SetAvailableInSliderMandatoryDocumentExtension extends BaseDocumentExtension{
	/**
	 * Names of the flag property, the image field and the body block, as used on the workflow
	 * instance and the resource controller.
	 */
	public static final String AVAILABLE_IN_SLIDER = "AvailableInSlider";
	public static final String SLIDER_IMAGE = "SliderImage";
	public static final String IMAGE_POUR_SLIDER = "ImagePourSlider";
	
	@Override
	public boolean onAfterLoad() {
		showSliderImage();
		return super.onAfterLoad();
	}
	
	@Override
	public void onPropertyChanged(IProperty property) {
		// Other property changes skip the refresh and go only to the base handler.
		if(AVAILABLE_IN_SLIDER.equals(property.getName())){
			showSliderImage();
		}
		super.onPropertyChanged(property);
	}
	
	private void showSliderImage() {
		Boolean availableInSlider = (Boolean) getWorkflowInstance().getValue(AVAILABLE_IN_SLIDER);
		// A null value is treated like false: the image becomes optional and its block is hidden.
		if(availableInSlider != null && availableInSlider != false ){
			getResourceController().setMandatory(SLIDER_IMAGE, true);
			getResourceController().showBodyBlock(IMAGE_POUR_SLIDER, true);
		}else{
			getResourceController().setMandatory(SLIDER_IMAGE, false);
			getResourceController().showBodyBlock(IMAGE_POUR_SLIDER, false);
		}
	}
}
