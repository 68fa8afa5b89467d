package app.libversion;

import android.content.Context;

import qi.m_2;

public final class LibraryVersionComponents {

    public static qi.b_2<?> libraryVersion(String libraryName, String version) {
        // Built eagerly, so a null name or version throws here, when the component is defined.
        LibraryVersion libraryVersion = new LibraryVersion(libraryName, version);
        qi.b_2.a_2 builder = qi.b_2.a(LibraryVersionInfo.class);
        builder.e = 1;
        builder.f = new qi.a_2(libraryVersion);
        return builder.b();
    }

    public static qi.b_2<?> libraryVersionWithContext(String libraryName, VersionResolver<Context> resolver) {
        qi.b_2.a_2 builder = qi.b_2.a(LibraryVersionInfo.class);
        builder.e = 1;
        builder.a(m_2.a(Context.class));
        // The version is resolved later from a Context, on each call to LibraryVersionComponent.b.
        builder.f = new LibraryVersionComponent(libraryName, resolver);
        return builder.b();
    }

    public interface VersionResolver<T> {
        String resolveVersion(Context context);
    }

}
