package app.ads.consent;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** The stored counters by setting key; a change makes a new ConsentInfo. */
public final class ConsentInfo {
  private final Map<String, Counter> counters;

  public ConsentInfo() {
    this(Collections.emptyMap());
  }

  private ConsentInfo(Map<String, Counter> counters) {
    this.counters = counters;
  }

  public Counter getOrDefault(String key, Counter defaultValue) {
    final Counter counter = counters.get(key);
    // A key mapped to null also gives the default.
    return counter != null ? counter : defaultValue;
  }

  public ConsentInfo with(String key, Counter counter) {
    // Copying leaves earlier ConsentInfo objects unchanged and lets a new one grow from the
    // immutable empty map.
    final Map<String, Counter> copy = new HashMap<>(counters);
    copy.put(key, counter);
    return new ConsentInfo(copy);
  }

  /** A count and the time its window started. */
  public static final class Counter {
    public final long value;
    public final long startTime;

    public Counter(long value, long startTime) {
      this.value = value;
      this.startTime = startTime;
    }
  }
}
