/*
 * Produces a text description of library versions. The injected set is joined once at
 * construction, and getDescription appends whatever LibraryVersionInfo entries the shared
 * VersionStore holds at call time.
 */
package app.libversion;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public final class LibraryVersionSet implements VersionProvider {

    public final String description;
    public final VersionStore store;

    public LibraryVersionSet(Set<LibraryVersionInfo> versions, VersionStore store) {
        this.description = join(versions);
        this.store = store;
    }

    /**
     * Output is name/version pairs separated by single spaces, in set iteration order. For
     * example, {a/1, b/2} gives "a/1 b/2", and an empty set gives an empty string.
     */
    public static String join(Set<LibraryVersionInfo> versions) {
        StringBuilder builder = new StringBuilder();
        for (Iterator<LibraryVersionInfo> iterator = versions.iterator(); iterator.hasNext();) {
            LibraryVersionInfo version = iterator.next();
            builder
                    .append(version.getLibraryName())
                    .append('/')
                    .append(version.getVersion());
            if (iterator.hasNext()) {
                builder.append(' ');
            }
        }
        return builder.toString();
    }

    @Override
    public final String getDescription() {
        VersionStore store = this.store;
        Set<LibraryVersionInfo> libraries;
        synchronized (store.libraries) {
            libraries = Collections.unmodifiableSet(store.libraries);
        }
        // With an empty store the precomputed description is returned alone. Otherwise, "a/1 b/2"
        // plus a store entry c/3 yields "a/1 b/2 c/3".
        if (libraries.isEmpty()) {
            return description;
        }
        StringBuilder builder = new StringBuilder(description)
                .append(' ');
        Set<LibraryVersionInfo> currentLibraries;
        synchronized (store.libraries) {
            currentLibraries = Collections.unmodifiableSet(store.libraries);
        }
        return builder
                .append(join(currentLibraries))
                .toString();
    }

}
