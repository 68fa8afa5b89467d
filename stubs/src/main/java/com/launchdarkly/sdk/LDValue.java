// Stand-in for the LaunchDarkly Android client SDK (com.launchdarkly), which no registry here serves:
// a flag value (boolean, number or string).
package com.launchdarkly.sdk;

public final class LDValue {
    private final Object value;

    private LDValue(Object value) {
        this.value = value;
    }

    public static LDValue of(boolean v) { return new LDValue(v); }
    public static LDValue of(double v) { return new LDValue(v); }
    public static LDValue of(String v) { return new LDValue(v); }
    public static LDValue ofNull() { return new LDValue(null); }

    public boolean isNull() { return value == null; }
    public boolean booleanValue() { return value instanceof Boolean && (Boolean) value; }
    public int intValue() { return value instanceof Number ? ((Number) value).intValue() : 0; }
    public double doubleValue() { return value instanceof Number ? ((Number) value).doubleValue() : 0; }
    public String stringValue() { return value instanceof String ? (String) value : null; }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
