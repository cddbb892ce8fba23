// Stand-in for the host platform's SDK: a query that filters a container's or a definition's elements and sorts them;
// with security applied, it keeps only those that grant a permission to an organization of the context's user.
package com.axemble.vdoc.sdk.impl;

import com.axemble.vdoc.sdk.interfaces.IContext;
import com.axemble.vdoc.sdk.interfaces.IResource;
import com.axemble.vdoc.sdk.interfaces.IResourceDefinition;
import com.axemble.vdoc.sdk.interfaces.IViewController;
import com.axemble.vdoc.sdk.interfaces.IWorkflowContainer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

@SuppressWarnings({ "rawtypes", "unchecked" })
public class ViewController implements IViewController {
	private final List<Object[]> constraints = new ArrayList<Object[]>();
	private final IContext context;
	private boolean securityApplied;
	private String orderBy;
	private boolean ascending;

	ViewController(IContext context) {
		this.context = context;
	}

	public void setSecurityApplied(boolean securityApplied) {
		this.securityApplied = securityApplied;
	}

	public void addEqualsConstraint(String field, Object value) {
		constraints.add(new Object[] { "=", field, value });
	}

	public void addNotEqualsConstraint(String field, Object value) {
		constraints.add(new Object[] { "!=", field, value });
	}

	public void addLessConstraint(String field, Object value) {
		constraints.add(new Object[] { "<", field, value });
	}

	public void addInConstraint(String field, Collection<?> values) {
		constraints.add(new Object[] { "in", field, values });
	}

	public void setOrderBy(String field, Class<?> type, boolean ascending) {
		this.orderBy = field;
		this.ascending = ascending;
	}

	public Collection evaluate(IWorkflowContainer workflowContainer) {
		return select((Container) workflowContainer);
	}

	public Collection evaluate(IResourceDefinition resourceDefinition) {
		return select((Container) resourceDefinition);
	}

	private List<Resource> select(Container container) {
		List<Resource> selected = new ArrayList<Resource>();
		for (Resource resource : container.elements) {
			if (matches(resource)) {
				selected.add(resource);
			}
		}
		if (orderBy != null) {
			Collections.sort(selected, new Comparator<Resource>() {
				public int compare(Resource first, Resource second) {
					Comparable a = (Comparable) first.getValue(orderBy);
					Comparable b = (Comparable) second.getValue(orderBy);
					int order = a == null ? (b == null ? 0 : -1) : (b == null ? 1 : a.compareTo(b));
					return ascending ? order : -order;
				}
			});
		}
		return selected;
	}

	private boolean matches(Resource resource) {
		if (securityApplied && Collections.disjoint(resource.permissions, ((User) context).organizations)) {
			return false;
		}
		for (Object[] constraint : constraints) {
			Object value = resource;
			for (String field : ((String) constraint[1]).split("\\.")) {
				value = value instanceof IResource ? ((IResource) value).getValue(field) : null;
			}
			Object expected = constraint[2];
			boolean equal = value == null ? expected == null : value.equals(expected);
			String kind = (String) constraint[0];
			if ("=".equals(kind) && !equal || "!=".equals(kind) && equal
					|| "<".equals(kind) && (value == null || ((Comparable) value).compareTo(expected) >= 0)
					|| "in".equals(kind) && !((Collection) expected).contains(value)) {
				return false;
			}
		}
		return true;
	}
}
