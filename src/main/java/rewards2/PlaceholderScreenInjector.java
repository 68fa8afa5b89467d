/*
 * InjectableSheetFragment casts its component to this to inject a PlaceholderScreen.
 */
package rewards2;

public interface PlaceholderScreenInjector {
    void injectAddToListSheet(PlaceholderScreen fragment);
}
