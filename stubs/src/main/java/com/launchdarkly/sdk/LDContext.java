// Stand-in for the LaunchDarkly Android client SDK (com.launchdarkly), which no registry here serves:
// an evaluation context (kind and key); a context without a key is invalid.
package com.launchdarkly.sdk;

public final class LDContext {
    private final ContextKind kind;
    private final String key;

    private LDContext(ContextKind kind, String key) {
        this.kind = kind;
        this.key = key;
    }

    public static LDContext create(String key) {
        return new LDContext(ContextKind.DEFAULT, key);
    }

    public static LDContext create(ContextKind kind, String key) {
        return new LDContext(kind == null ? ContextKind.DEFAULT : kind, key);
    }

    public ContextKind getKind() { return kind; }
    public String getKey() { return key; }

    public boolean isValid() {
        return key != null && !key.isEmpty();
    }

    public String getError() {
        return isValid() ? null : "context key must not be null or empty";
    }
}
