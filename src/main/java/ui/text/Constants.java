package ui.text;

import android.util.SparseArray;

/**
 * Defines DEFAULT_INDEX as zero for code needing a default index.
 */
public final class Constants {
    public static final int DEFAULT_INDEX = 0;

    static {
        new SparseArray<>();
    }
}
