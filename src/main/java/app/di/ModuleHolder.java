/*
 * Immutable holder for a single ApplicationComponent reference.
 */
package app.di;

public final class ModuleHolder {
    public final ApplicationComponent appModule;

    public ModuleHolder(ApplicationComponent m) {
        appModule = m;
    }

}
