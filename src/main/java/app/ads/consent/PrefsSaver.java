package app.ads.consent;

import responses.Payload;

/** Keeps the last fetched payload. */
public final class PrefsSaver {
  /**
   * Null until the first save; each save replaces the previous payload.
   */
  public Payload saved;

  public void save(Payload payload) {
    saved = payload;
  }
}
