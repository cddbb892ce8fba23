// Stand-in for the host platform's SDK: base of a trigger on saved objects.
package com.axemble.vdoc.sdk.triggers.base;

public abstract class BaseObjectTrigger<T> {
	public void onAfterSave(T object) {
	}
}
