// Stand-in for Firebase App Indexing (com.google.firebase:firebase-appindexing), which no registry here serves:
// makes the "view" action the app logs while a screen is shown.
package com.google.firebase.appindexing.builders;

import com.google.firebase.appindexing.Action;

public final class Actions {
    private Actions() {}

    public static Action newView(String name, String url) {
        if (name == null || url == null) throw new NullPointerException("name and url are required");
        return new Action() {
            public String getActionType() { return "http://schema.org/ViewAction"; }
            public String getName() { return name; }
            public String getUrl() { return url; }
        };
    }
}
