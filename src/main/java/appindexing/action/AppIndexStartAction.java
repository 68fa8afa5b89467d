/*
 * AppIndexActionBase subclass that adds nothing and forwards its string to the base builder.
 */
package appindexing.action;

public final class AppIndexStartAction extends AppIndexActionBase {
    public AppIndexStartAction(String str) {
        super(str);
    }
}
