/*
 * Component factory that produces a LibraryVersion whose version string is computed by the
 * resolver from the Android Context taken from the component container.
 */
package app.libversion;

import android.content.Context;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class LibraryVersionComponent implements ComponentFactory<LibraryVersionInfo> {

    public final String libraryName;
    public final LibraryVersionComponents.VersionResolver resolver;

    public LibraryVersionComponent(String libraryName, LibraryVersionComponents.VersionResolver resolver) {
        this.libraryName = libraryName;
        this.resolver = resolver;
    }

    @Override
    public final LibraryVersionInfo create(ComponentContainer c) {
        // The container must be able to supply a Context, so the registered component has to
        // declare Context as a dependency.
        Context context = c.get(Context.class);
        String version = resolver.resolveVersion(context);
        return new LibraryVersion(libraryName, version);
    }

}
