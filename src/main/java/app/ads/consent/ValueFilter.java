package app.ads.consent;

import io.reactivex.functions.Predicate;
import settings.Setting;

/** Keeps a stored counter while its setting's window has not run out (mode 1, the one used). */
public final class ValueFilter implements Predicate<ConsentInfo.Counter> {
  public final ConsentManager owner;
  public final Setting config;
  public final int mode;

  public ValueFilter(ConsentManager owner, Setting config, int mode) {
    this.owner = owner;
    this.config = config;
    this.mode = mode;
  }

  @Override public boolean test(ConsentInfo.Counter counter) {
    // Age in milliseconds against the time to live, inclusive: with a TTL of 60000, a counter
    // started 60000 ms ago passes, one started 60001 ms ago does not.
    return System.currentTimeMillis() - counter.startTime <= config.getTimeToLiveMillis();
  }
}
