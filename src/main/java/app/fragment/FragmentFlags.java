/*
 * Reads the bound values of the DisableFragmentGetContextFix flag from the FlagProvider found for
 * the application context and reduces them to one boolean, rejecting more than one binding.
 */
package app.fragment;

import android.content.Context;

import c3.e_2;

import collect.FlagIterator;
import collect.FlagSet;

import ii.b_2;

import inject.Contexts;

import lz.l_2;

public final class FragmentFlags {

    public interface FlagProvider {
        FlagSet getFlags();
    }

    public static boolean isFragmentContextFixDisabled(Context context) {
        l_2.f(context, "context");
        FlagSet flags = ((FlagProvider) e_2.n(FlagProvider.class, Contexts.unwrap(context.getApplicationContext()))).getFlags();
        // The set may hold zero or one value; a second binding fails here before any value is
        // read.
        b_2.a(flags.size <= 1, "Cannot bind the flag @DisableFragmentGetContextFix more than once.");
        // Without a binding the default applies.
        if (flags.isEmpty()) {
            return true;
        }
        // With exactly one binding, that single value decides the result.
        return ((Boolean) ((FlagIterator) flags.iterate()).next()).booleanValue();
    }
}
