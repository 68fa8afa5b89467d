package app.libversion;

import android.content.Context;

import qi.w_2;

public final class LibraryVersionComponent implements qi.f_2 {

    public final String libraryName;
    public final LibraryVersionComponents.VersionResolver resolver;

    public LibraryVersionComponent(String libraryName, LibraryVersionComponents.VersionResolver resolver) {
        this.libraryName = libraryName;
        this.resolver = resolver;
    }

    /**
     * The version is resolved on every call, from the Context taken from c. A null version makes
     * the LibraryVersion constructor throw.
     */
    @Override
    public final Object b(w_2 c) {
        Context context = c.a(Context.class);
        String version = resolver.resolveVersion(context);
        return new LibraryVersion(libraryName, version);
    }

}
