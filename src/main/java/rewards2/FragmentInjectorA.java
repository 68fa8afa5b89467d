package rewards2;

/**
 * The fragment component's injector for PlaceholderScreen (its Hilt base calls it as rewards2.PlaceholderScreenInjector).
 */
public interface FragmentInjectorA {
    void injectAddToListSheet(PlaceholderScreen fragment);
}
