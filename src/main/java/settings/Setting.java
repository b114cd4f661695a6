package settings;

/** A counted setting: the key its counter is stored under and how long one counting window lasts. */
public final class Setting {
  private final String key;
  private final long timeToLiveMillis;

  /**
   * Nothing is checked here: key may be null and the window zero or negative.
   */
  public Setting(String key, long timeToLiveMillis) {
    this.key = key;
    this.timeToLiveMillis = timeToLiveMillis;
  }

  public String getKey() {
    return key;
  }

  public long getTimeToLiveMillis() {
    return timeToLiveMillis;
  }
}
