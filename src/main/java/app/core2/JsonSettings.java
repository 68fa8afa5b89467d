package app.core2;

import model.DataModel;

public final class JsonSettings {

    public JsonSettings(DataModel model) {
        // Always fails; instances are never created.
        model.getClass();
        com.google.gson.internal.c_2.e(false);
        throw null;
    }
}
