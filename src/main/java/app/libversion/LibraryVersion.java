/*
 * Immutable value holding a library name and a version string, both required to be non-null; it is
 * the concrete form of LibraryVersionInfo.
 */
package app.libversion;

public final class LibraryVersion extends LibraryVersionInfo {

    public final String libraryName;
    public final String version;

    public LibraryVersion(String libraryName, String version) {
        if (libraryName == null) {
            throw new NullPointerException("Null libraryName");
        }
        this.libraryName = libraryName;
        if (version == null) {
            throw new NullPointerException("Null version");
        }
        this.version = version;
    }

    @Override
    public final String getLibraryName() {
        return libraryName;
    }

    @Override
    public final String getVersion() {
        return version;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Equality is checked against any LibraryVersionInfo through its getters, so another
        // subclass with the same name and version compares equal from this side.
        if (o instanceof LibraryVersionInfo) {
            LibraryVersionInfo that = (LibraryVersionInfo) o;
            return this.libraryName.equals(that.getLibraryName())
                    && this.version.equals(that.getVersion());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash multiplies by 1000003 and XORs in each field's hash in turn, which keeps it
        // consistent with equals for LibraryVersion instances.
        int hash = 1;
        hash *= 1000003;
        hash ^= libraryName.hashCode();
        hash *= 1000003;
        hash ^= version.hashCode();
        return hash;
    }

    @Override
    public final String toString() {
        return "LibraryVersion{"
                + "libraryName=" + libraryName + ", "
                + "version=" + version
                + "}";
    }

}
