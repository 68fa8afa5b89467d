package app.di;

/**
 * Holds only the app component passed in.
 */
public final class ContextHolder {

    public final EldeNexComponent appComponent;

    public ContextHolder(EldeNexComponent eldeNexComponent) {
        this.appComponent = eldeNexComponent;
    }
}
