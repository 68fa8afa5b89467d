/*
 * Single-method source of a version description string, implemented by LibraryVersionSet.
 */
package app.libversion;

public interface VersionProvider {

    String getDescription();

}
