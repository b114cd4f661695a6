package app.ads.consent;

import hg.o_2;
import lg.n_2;
import settings.Setting;

public final class AdLoader implements n_2 {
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
        return o_2.just(consentInfo.getOrDefault(config.getKey(), owner.defaultValue()))
            .filter(new ValueFilter(owner, config, 1))
            .switchIfEmpty(o_2.just(owner.defaultValue()))
            .map(new ValueMapper(consentInfo, config))
            .flatMapCompletable(new ValueWriter(owner));
      default:
        return consentInfo.getOrDefault(config.getKey(), owner.defaultValue());
    }
  }
}
