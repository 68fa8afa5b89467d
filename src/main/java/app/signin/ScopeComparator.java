package app.signin;

import com.google.android.gms.common.api.Scope;

import java.util.Comparator;

/**
 * Orders scopes by their scope URI; one shared INSTANCE is enough since the class holds no state.
 */
public final class ScopeComparator implements Comparator<Scope> {
	public static final ScopeComparator INSTANCE = new ScopeComparator();

	@Override
	public final int compare(Scope scope, Scope other) {
		return scope.getScopeUri().compareTo(other.getScopeUri());
	}
}
