/*
 * Abstract name-and-version pair that components contribute and LibraryVersionSet joins into text.
 */
package app.libversion;

public abstract class LibraryVersionInfo {

    public abstract String getLibraryName();

    public abstract String getVersion();

}
