package app.loader;

import android.database.Cursor;

/**
 * Mutable holder for a Cursor.
 */
public final class CursorHolder {

  public Cursor cursor;

  public CursorHolder() {
  }

  public CursorHolder(int ignored) {
  }
}
