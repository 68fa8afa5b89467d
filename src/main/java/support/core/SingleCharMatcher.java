package support.core;


public final class SingleCharMatcher extends CharMatcher {
    public final char expected;

    public SingleCharMatcher(char expected) {
        this.expected = expected;
    }

    @Override
    public final boolean matches(char matchChar) {
        return matchChar == this.expected;
    }

    @Override
    public final String toString() {
        char[] buffer = new char[]{'\u0000', '\u0000', '\u0000', '\u0000', '\u0000', '\u0000'};
        char expected = this.expected;
        // Writes the four hex digits of the character into the last four slots
        for (int i = 0; i < 4; i++) {
            int value = expected & '\u000f';
            int position = 5 - i;
            char digit = "0123456789ABCDEF".charAt(value);
            buffer[position] = digit;
            expected = (char) (expected >> 4);
        }
        return "CharMatcher.is('" + String.copyValueOf(buffer) + "')";
    }
}
