/*
 * Adds nothing: it behaves exactly like SetAvailableInSliderMandatoryDocumentExtension under
 * another name.
 */
package com.wellavan.process.addon.news.document.extensions;

@Deprecated
public class CheckImageSizeExtension extends SetAvailableInSliderMandatoryDocumentExtension{
}
