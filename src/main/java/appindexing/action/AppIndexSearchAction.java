/*
 * AppIndexActionBase subclass that adds nothing and forwards its string to the base builder.
 */
package appindexing.action;

public final class AppIndexSearchAction extends AppIndexActionBase {
    public AppIndexSearchAction(String str) {
        super(str);
    }
}
