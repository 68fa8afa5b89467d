package app.ui.sheet;

/**
 * Hilt entry point that injects the fields of DeleteReminderSheet.
 */
public interface SheetBase {
    void injectDetailSheet(DeleteReminderSheet fragment);
}
