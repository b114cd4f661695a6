package app.ads.consent;

import io.reactivex.functions.Function;
import settings.Setting;

/** Counts one more for the setting: the counters with the setting's counter raised by one. */
public final class ValueMapper implements Function<ConsentInfo.Counter, ConsentInfo> {
  public final ConsentInfo info;
  public final Setting config;

  public ValueMapper(ConsentInfo info, Setting config) {
    this.info = info;
    this.config = config;
  }

  @Override public ConsentInfo apply(ConsentInfo.Counter counter) {
    // The window's start carries over, so counting never stretches the window: value 2 started at
    // t becomes value 3 still started at t.
    return info.with(config.getKey(), new ConsentInfo.Counter(counter.value + 1, counter.startTime));
  }
}
