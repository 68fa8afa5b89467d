/*
 * Adds a DEFAULT_CODE constant of zero to what a_2 defines.
 */
package app.ipc;

import v4.a_2;

public final class ApiConstants extends a_2 {
	public static final int DEFAULT_CODE = 0;
}
