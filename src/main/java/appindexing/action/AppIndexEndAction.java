/*
 * AppIndexViewAction subclass that adds nothing and forwards its string to the base builder.
 */
package appindexing.action;

public final class AppIndexEndAction extends AppIndexViewAction {
    public AppIndexEndAction(String str) {
        super(str);
    }
}
