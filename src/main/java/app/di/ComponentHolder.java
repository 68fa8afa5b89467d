/*
 * Builder that creates ActivityComponent. activity records the target activity and returns the
 * same builder for chaining, and build passes it, the two shared graphs and a new Placeholder to
 * the component.
 */
package app.di;

import android.app.Activity;

import app.apicall.Placeholder;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

public final class ComponentHolder implements ActivityComponentBuilder {
    public final EldeNexComponent config;

    public final ViewModelCImpl controller;

    /**
     * Stays null until activity is called; a component built without it fails the context check
     * the first time its ProfileApi is requested.
     */
    private Activity activity;

    public ComponentHolder(EldeNexComponent c, ViewModelCImpl g) {
        config = c;
        controller = g;
    }

    @Override
    public ActivityComponentBuilder activity(Activity activity) {
        this.activity = activity;
        return this;
    }

    @Override
    public ActivityComponent build() {
        return new ActivityComponent(config, controller, new Placeholder(), activity);
    }
}
