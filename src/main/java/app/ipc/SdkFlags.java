package app.ipc;

import android.os.Build;

/**
 * Flags for SDK version
 */
public final class SdkFlags {

	/**
	 * Pending flag for Build.VERSION.SDK_INT version {@link Build.VERSION_CODES#S} mutable.
	 */
	public static final int PENDING_FLAG_MUTABLE = Build.VERSION.SDK_INT >= 31 ? 33554432 : 0;
}
