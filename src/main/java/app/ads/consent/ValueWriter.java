/*
 * Turns a set of counters into a Completable that hands them to a ConsentHandler built for the
 * owner.
 */
package app.ads.consent;

import io.reactivex.Completable;
import io.reactivex.functions.Function;

/** Writes the counters to the owner on subscription. */
public final class ValueWriter implements Function<ConsentInfo, Completable> {
  public final ConsentManager owner;

  public ValueWriter(ConsentManager owner) {
    this.owner = owner;
  }

  @Override public Completable apply(ConsentInfo info) {
    // fromAction defers the work, so each subscription builds a new handler and calls accept once.
    return Completable.fromAction(() -> new ConsentHandler(owner).accept(info));
  }
}
