/*
 * Holds one raw list that starts empty for each instance and can be filled through the final
 * field.
 */
package app.search;

import androidx.annotation.VisibleForTesting;

import java.util.ArrayList;

@VisibleForTesting
public final class ResultHolder {

  public final ArrayList items;

  public ResultHolder() {
    this.items = new ArrayList<>();
  }
}
