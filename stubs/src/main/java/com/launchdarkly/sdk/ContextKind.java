// Stand-in for the LaunchDarkly Android client SDK (com.launchdarkly), which no registry here serves:
// the kind of an evaluation context.
package com.launchdarkly.sdk;

public final class ContextKind {
    public static final ContextKind DEFAULT = new ContextKind("user");
    private final String name;

    private ContextKind(String name) {
        this.name = name;
    }

    public static ContextKind of(String name) {
        return name == null || name.isEmpty() || name.equals("user") ? DEFAULT : new ContextKind(name);
    }

    @Override
    public String toString() {
        return name;
    }
}
