package rewards2;

/**
 * The fragment component's injector for StoreSelectorScreen (its Hilt base calls it as rewards2.StoreSelectorScreenEntryPoint).
 */
public interface FragmentInjectorC {
    void injectResultFragment(StoreSelectorScreen fragment);
}
