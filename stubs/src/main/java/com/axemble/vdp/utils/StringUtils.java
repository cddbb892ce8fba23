// Stand-in for the host platform's SDK: string helpers, handed on to commons-lang.
package com.axemble.vdp.utils;

public class StringUtils {
	public static boolean isNotEmpty(String value) {
		return org.apache.commons.lang.StringUtils.isNotEmpty(value);
	}

	public static boolean equals(String first, String second) {
		return org.apache.commons.lang.StringUtils.equals(first, second);
	}
}
