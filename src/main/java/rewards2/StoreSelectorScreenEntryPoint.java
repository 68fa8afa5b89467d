/*
 * InjectableListFragment casts its component to this to inject a StoreSelectorScreen.
 */
package rewards2;

public interface StoreSelectorScreenEntryPoint {
    void injectResultFragment(StoreSelectorScreen fragment);
}
