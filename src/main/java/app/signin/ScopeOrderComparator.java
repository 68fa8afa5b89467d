/*
 * Orders Scopes by String.compareTo of their scope URIs, which is case-sensitive and
 * lexicographic.
 */
package app.signin;

import com.google.android.gms.common.api.Scope;

import java.util.Comparator;

public final class ScopeOrderComparator implements Comparator<Scope> {
	@Override
	public final int compare(Scope scope, Scope other) {
		return scope.getScopeUri().compareTo(other.getScopeUri());
	}
}
