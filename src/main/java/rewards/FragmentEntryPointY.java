package rewards;

import rewards2.EmptyStateSheet;

/**
 * The fragment component's injector for EmptyStateSheet (its Hilt base calls it as rewards2.EmptyStateSheetInjector).
 */
public interface FragmentEntryPointY {
    void inject(EmptyStateSheet fragment);
}
