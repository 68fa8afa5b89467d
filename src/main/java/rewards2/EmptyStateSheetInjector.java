/*
 * InjectableDialogFragment casts its component to this to inject an EmptyStateSheet.
 */
package rewards2;

public interface EmptyStateSheetInjector {
    void inject(EmptyStateSheet fragment);

}
