/*
 * Declares the CLIENT_TELEMETRY feature at version 1 and ALL_FEATURES, an array holding only it.
 */
package app.ipc;

import com.google.android.gms.common.Feature;

/**
 * Features for client telemetry.
 */
public final class TelemetryFeatures {
	public static final Feature TELEMETRY = new Feature("CLIENT_TELEMETRY", 1L);
	public static final Feature[] ALL_FEATURES = new Feature[] {
			TELEMETRY
	};
}
