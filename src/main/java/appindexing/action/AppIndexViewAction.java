/*
 * Open AppIndexActionBase subclass that forwards its string to the base builder and is extended by
 * AppIndexEndAction.
 */
package appindexing.action;

public class AppIndexViewAction extends AppIndexActionBase {
    public AppIndexViewAction(String str) {
        super(str);
    }
}
