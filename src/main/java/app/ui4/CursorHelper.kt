package app.ui4

import android.database.Cursor

/**
 * A utility class for working with Cursors.
 */
object CursorHelper {

    /**
     * Returns the column index of a column, also trying the back-tick quoted name, or throws an
     * [IllegalArgumentException] listing the available columns if it wasn't found.
     *
     * @param c the cursor to look the column up in.
     * @param name the name of the column.
     * @return the index of the column with that name.
     */
    fun getColumnIndexOrThrow(c: Cursor, name: String): Int {
        var index = c.getColumnIndex(name)
        if (index < 0) {
            // Check for the back-tick quoted column name
            index = c.getColumnIndex("`$name`")
            // Any negative index is folded to -1; only a non-negative index counts as found.
            if (index < 0) {
                index = -1
            }
        }
        if (index >= 0) return index
        // Throw the error
        var names = "unknown"
        // Reading column names may itself fail on a closed cursor, so the error still carries a
        // message.
        try {
            names = c.columnNames.joinToString()
        } catch (e: Exception) {
            // Column names unavailable; keep the placeholder
        }
        throw IllegalArgumentException("column '$name' does not exist. Available columns: $names")
    }

}
