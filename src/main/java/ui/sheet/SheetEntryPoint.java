package ui.sheet;

/**
 * Injects the nav-host sheet's brand and image loader from the fragment graph (the app component implements it).
 */
public interface SheetEntryPoint {
    void injectOfferDialog(NavHostSheet fragment);
}
