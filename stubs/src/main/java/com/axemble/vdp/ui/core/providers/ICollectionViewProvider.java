// Stand-in for the host platform's SDK: a provider that gives a view its objects and their lines.
package com.axemble.vdp.ui.core.providers;

import com.axemble.vdp.ui.framework.composites.base.models.views.ViewModelItem;

import java.util.Collection;

public interface ICollectionViewProvider<T> {
	Collection<T> getObjects();

	ViewModelItem fetchLine(T object);
}
