/*
 * Sign-in client over c_2 for GoogleSignInOptions. getSignInState derives a state code from
 * re.c_2.d and a fallback DynamiteModule lookup.
 */
package app.signin;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.dynamite.DynamiteModule;

import se.a_2;
import se.c_2;

@Deprecated
public final class GoogleSignInClient extends c_2<GoogleSignInOptions> {
	/**
	 * 1 means not yet computed; getSignInState replaces it with 2, 3 or 4. It is static, so one
	 * computed value serves every instance.
	 */
	public static int cachedSignInState = 1;

	public GoogleSignInClient(Context context, Activity activity, a_2 clientSettings, a_2.c_2 callbacks, c_2.a_2 connectionCallbacks) {
		super(context, activity, clientSettings, callbacks, connectionCallbacks);
	}

	/**
	 * Return the sign in state for this context, computed once and then cached.
	 */
	public final synchronized int getSignInState() {
		int res = cachedSignInState;
		if (res == 1) {
			Context context = a;
			re.c_2 instance = re.c_2.d;
			int gmsapk = instance.b(context, 12451000);
			// b returning 0 gives 4; otherwise a non-null a(...) or a module result of 0 gives 2,
			// and anything else gives 3.
			if (gmsapk == 0) {
				res = 4;
			} else if (instance.a(gmsapk, context, null) != null
					|| DynamiteModule.a(context, "com.google.android.gms.auth.api.fallback") == 0) {
				res = 2;
			} else {
				res = 3;
			}
			// Once stored, res is no longer 1, so later calls skip the lookups and return this
			// value.
			cachedSignInState = res;
		}

		return res;
	}
}
