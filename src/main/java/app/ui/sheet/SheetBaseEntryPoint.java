package app.ui.sheet;

/**
 * Hilt entry point that injects the fields of OpportunitySheet.
 */
public interface SheetBaseEntryPoint {
    void injectAddressSheet(OpportunitySheet fragment);
}
