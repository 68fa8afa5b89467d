/*
 * Entry point that member-injects a HomeMoreFragment from a component.
 */
package app.fragments.support;

public interface ChildFragmentInjector {
    void injectChildFragment(HomeMoreFragment homeMoreFragment);
}
