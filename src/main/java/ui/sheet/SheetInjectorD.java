package ui.sheet;

/**
 * Injects the simple sheet's brand and image loader from the fragment graph (the app component implements it).
 */
public interface SheetInjectorD {
    void injectOfferDetailSheet(SimpleSheet fragment);
}
