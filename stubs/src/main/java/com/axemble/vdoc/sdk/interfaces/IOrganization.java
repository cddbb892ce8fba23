// Stand-in for the host platform's SDK: an organization.
package com.axemble.vdoc.sdk.interfaces;

public interface IOrganization {}
