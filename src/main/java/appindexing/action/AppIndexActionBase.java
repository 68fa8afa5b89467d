/*
 * Thin IndexBuilder subclass that only forwards its string to the parent constructor.
 */
package appindexing.action;

import indexing.IndexBuilder;

public class AppIndexActionBase extends IndexBuilder {
    public AppIndexActionBase(String str) {
        super(str);
    }
}
