package app.search;

import com.google.android.gms.common.util.VisibleForTesting;

import java.util.ArrayList;

/**
 * Mutable list holder that starts empty.
 */
@VisibleForTesting
public final class ResultHolder {

  public final ArrayList items;

  public ResultHolder() {
    this.items = new ArrayList<>();
  }
}
