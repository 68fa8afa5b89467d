// Stand-in for Firebase App Indexing (com.google.firebase:firebase-appindexing), which no registry here serves:
// a user action (type, name, URL).
package com.google.firebase.appindexing;

public interface Action {
    String getActionType();
    String getName();
    String getUrl();
}
