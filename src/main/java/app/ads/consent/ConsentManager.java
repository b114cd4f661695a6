package app.ads.consent;

import io.reactivex.Maybe;

/** Keeps the counters of the counted settings (see AdLoader). */
public final class ConsentManager {
  /** The counters last written; empty until the first write. */
  public Maybe<ConsentInfo> cached = Maybe.empty();

  /** A counter at zero whose window starts now. */
  public ConsentInfo.Counter defaultValue() {
    // The window's start is read at the call, so each new counter opens a fresh window from that
    // moment.
    return new ConsentInfo.Counter(0, System.currentTimeMillis());
  }
}
