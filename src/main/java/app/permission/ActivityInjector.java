/*
 * Callback through which the generated Dagger component injects a PromptSheetFragment.
 */
package app.permission;

public interface ActivityInjector {
  void injectActivity(final PromptSheetFragment fragment);
}
