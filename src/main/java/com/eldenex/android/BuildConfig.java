package com.eldenex.android;

/**
 * The build's constants, which the Android build would generate: this is the app's own build, not
 * the refill one.
 */
public final class BuildConfig {
    public static final boolean IS_FROM_REFILL = false;
}
