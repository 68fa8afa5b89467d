package net.ralmero;

import java.nio.charset.Charset;

/** Utility class with some commonly used character encoding constants.
 */
public abstract class Charsets {
    /** UTF8 Character Set. */
    public static final Charset UTF8 = Charset.forName("UTF-8");
	
}
