// Stand-in for the host platform's SDK: a query on a container or a definition.
package com.axemble.vdoc.sdk.interfaces;

import java.util.Collection;

public interface IViewController {
	void setSecurityApplied(boolean securityApplied);

	void addEqualsConstraint(String field, Object value);

	void addNotEqualsConstraint(String field, Object value);

	void addLessConstraint(String field, Object value);

	void addInConstraint(String field, Collection<?> values);

	void setOrderBy(String field, Class<?> type, boolean ascending);

	@SuppressWarnings("rawtypes")
	Collection evaluate(IWorkflowContainer workflowContainer);

	@SuppressWarnings("rawtypes")
	Collection evaluate(IResourceDefinition resourceDefinition);
}
