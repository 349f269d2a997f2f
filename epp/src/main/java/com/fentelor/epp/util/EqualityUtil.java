package com.fentelor.epp.util;

/**
 * Equality helpers.
 */
public class EqualityUtil {

	private EqualityUtil() {
	}

	/**
	 * Compares two objects, either of which may be null.
	 * 
	 * @param aObject1
	 *            An object, may be null
	 * @param aObject2
	 *            An object, may be null
	 * @return <code>true</code> when both are null or they are equal
	 */
	public static boolean equals(Object aObject1, Object aObject2) {
		return aObject1 == null ? aObject2 == null : aObject1.equals(aObject2);
	}
}
