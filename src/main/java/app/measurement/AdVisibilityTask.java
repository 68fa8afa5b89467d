/*
 * Runnable that records one ad key becoming visible on its AdTracker. It raises the key's visible
 * count and stores a start time for a new key. It also sets the tracker-wide first visible time
 * when no ads were visible. Distinct keys are capped at 100.
 */
package app.measurement;

public final class AdVisibilityTask implements Runnable {
  public final String adKey;
  public final long timestamp;
  public final AdTracker owner;

  public AdVisibilityTask(AdTracker owner, String key, long timestamp) {
    this.adKey = key;
    this.timestamp = timestamp;
    this.owner = owner;
  }

  @Override
  public final void run() {
    AdTracker doer = this.owner;
    doer.checkState();
    String key = this.adKey;
    app.common.Preconditions.checkNotEmpty(key);

    app.collection.CompactMap<String, Integer> visible = doer.visibleAdCounts;
    boolean isAdUntracked = visible.isEmpty();
    long timestamp = this.timestamp;

    // Set only when the map was empty before this key was added.
    if (isAdUntracked) {
      doer.firstVisibleTime = timestamp;
    }

    Integer count = visible.get(key);
    if (count != null) {
      visible.put(key, count + 1);
    } else if (visible.size >= 100) {
      doer.getLogger().warn.log("Too many ads visible");
    } else {
      visible.put(key, 1);
      // The start time is kept only for the first sighting; repeat sightings leave it unchanged.
      doer.adStartTimes.put(key, timestamp);
    }
  }
}
