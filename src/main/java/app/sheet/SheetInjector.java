package app.sheet;

/**
 * Injects the web-view sheet's brand and image loader from the fragment graph (the app component implements it).
 */
public interface SheetInjector {
    void injectCardSheet(WebViewFragment fragment);
}
