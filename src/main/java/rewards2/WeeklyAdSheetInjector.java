package rewards2;

/**
 * Injection hook for WeeklyAdSheet, called once on attach (the graph's injectSortSheet).
 */
public interface WeeklyAdSheetInjector {
    void injectSortSheet(WeeklyAdSheet fragment);
}
