// Stand-in for Firebase App Indexing (com.google.firebase:firebase-appindexing), which no registry here serves:
// records the start and end of user actions. There is no on-device index here, so the actions are
// only paired in memory and each call completes at once.
package com.google.firebase.appindexing;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class FirebaseUserActions {
    private static final FirebaseUserActions INSTANCE = new FirebaseUserActions();
    private final Set<String> started = ConcurrentHashMap.newKeySet();

    private FirebaseUserActions() {}

    public static FirebaseUserActions getInstance(Context context) {
        return INSTANCE;
    }

    public Task<Void> start(Action action) {
        started.add(action.getActionType() + " " + action.getUrl());
        return Tasks.forResult(null);
    }

    public Task<Void> end(Action action) {
        started.remove(action.getActionType() + " " + action.getUrl());
        return Tasks.forResult(null);
    }
}
