/*
 * Static helpers that build Firebase components adding LibraryVersionInfo entries into a set. The
 * version comes either from a fixed string or from a resolver that computes it from a Context.
 */
package app.libversion;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;

public final class LibraryVersionComponents {

    public static Component<?> libraryVersion(String libraryName, String version) {
        // The LibraryVersion is built once here, so null arguments throw at once, and the factory
        // returns this same instance on each call.
        LibraryVersion libraryVersion = new LibraryVersion(libraryName, version);
        Component.Builder<LibraryVersionInfo> builder = Component.intoSetBuilder(LibraryVersionInfo.class);
        builder.factory(c -> libraryVersion);
        return builder.build();
    }

    public static Component<?> libraryVersionWithContext(String libraryName, VersionResolver<Context> resolver) {
        Component.Builder<LibraryVersionInfo> builder = Component.intoSetBuilder(LibraryVersionInfo.class);
        // Declaring Context as required lets LibraryVersionComponent.create fetch it from the
        // container.
        builder.add(Dependency.required(Context.class));
        // The version is resolved later from a Context, on each call to LibraryVersionComponent.create.
        builder.factory(new LibraryVersionComponent(libraryName, resolver));
        return builder.build();
    }

    public interface VersionResolver<T> {
        String resolveVersion(Context context);
    }

}
