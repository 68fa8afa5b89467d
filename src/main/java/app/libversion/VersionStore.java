/*
 * Shared set of extra library versions, reachable through a static volatile instance;
 * LibraryVersionSet locks on the set when reading it.
 */
package app.libversion;

import java.util.HashSet;

public final class VersionStore {

    public static volatile VersionStore instance;

    public final HashSet<LibraryVersionInfo> libraries = new HashSet<>();

}
