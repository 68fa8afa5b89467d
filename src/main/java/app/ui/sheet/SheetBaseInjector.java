package app.ui.sheet;

/**
 * Hilt entry point that injects the fields of AcrEnrollmentSheet.
 */
public interface SheetBaseInjector {
    void injectCartSheet(AcrEnrollmentSheet fragment);
}
