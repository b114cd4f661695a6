/*
 * Turns a ConsentInfo into either a reactive write or a plain stored value, depending on the mode
 * fixed at construction. In mode 0 the value stored under the setting's key passes through
 * ValueFilter, then ValueMapper, and is handed to ValueWriter, ending as a Completable.
 */
package app.ads.consent;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import settings.Setting;

public final class AdLoader implements Function {
  public final int mode;
  public final ConsentManager owner;
  public final Setting config;

  public AdLoader(ConsentManager owner, Setting config, int mode) {
    this.mode = mode;
    this.owner = owner;
    this.config = config;
  }

  @Override public final Object apply(Object t) {
    final ConsentInfo consentInfo = (ConsentInfo) t;
    switch (mode) {
      case 0:
        // falls back to the default value when the stored one is filtered out
        return Observable.just(consentInfo.getOrDefault(config.getKey(), owner.defaultValue()))
            .filter(new ValueFilter(owner, config, 1))
            .switchIfEmpty(Observable.just(owner.defaultValue()))
            .map(new ValueMapper(consentInfo, config))
            .flatMapCompletable(new ValueWriter(owner));
      // Every mode other than 0 returns the raw value rather than a stream, so callers must know
      // which mode they built.
      default:
        return consentInfo.getOrDefault(config.getKey(), owner.defaultValue());
    }
  }
}
