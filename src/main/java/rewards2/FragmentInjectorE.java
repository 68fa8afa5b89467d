package rewards2;

/**
 * The fragment component's injector for WeeklyAdSheet (its Hilt base calls it as rewards2.WeeklyAdSheetInjector).
 */
public interface FragmentInjectorE {
    void injectSortSheet(WeeklyAdSheet fragment);
}
