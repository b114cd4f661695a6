/*
 * Consumer whose action is fixed by the constructor used: saving a Payload through PrefsSaver,
 * updating test-device and fresh-install flags from a fetch response, or caching a ConsentInfo on
 * ConsentManager.
 */
package app.ads.consent;

import java.util.Objects;

import io.reactivex.functions.Consumer;
import logging.Logger;
import messages.Message;
import responses.FetchResponse;
import responses.Payload;
import io.reactivex.internal.operators.maybe.MaybeJust;

public final class ConsentHandler implements Consumer {
  // selects which of the three actions this consumer performs
  public final int mode;
  public final Object target;

  public ConsentHandler(PrefsSaver target) {
    mode = 0;
    this.target = target;
  }

  public ConsentHandler(TestDeviceState target) {
    mode = 1;
    this.target = target;
  }

  public ConsentHandler(ConsentManager target) {
    mode = 2;
    this.target = target;
  }

  @Override public final void accept(Object t) {
    switch (mode) {
      case 0:
        ((PrefsSaver) target).save((Payload) t);
        break;
      case 1:
        final TestDeviceState targetInst = (TestDeviceState) target;
        // Once a device is marked as a test device, later responses are ignored entirely,
        // including the open counter.
        if (!targetInst.testDevice) {
          final FetchResponse deviceInfo = (FetchResponse) t;
          if (targetInst.freshInstall) {
            // no longer a fresh install once the counter reaches five
            targetInst.freshInstall = ++targetInst.openCount < 5;
            if (!targetInst.freshInstall) {
              targetInst.preferences.setBoolean("fresh_install", false);
            }
          }
          boolean isTestDevice = false;
          // A single test message is enough; the loop stops at the first one.
          for (Message log : deviceInfo.getMessages()) {
            if (log.isTestMessage()) {
              isTestDevice = true;
              break;
            }
          }

          if (isTestDevice) {
            targetInst.testDevice = true;
            targetInst.preferences.setBoolean("test_device", true);
            Logger.info("Setting this device as a test device");
          }
        }
        break;
      default:
        final ConsentManager consentManager = (ConsentManager) target;
        final ConsentInfo item = (ConsentInfo) t;
        // A null item throws here, so the previous cache stays in place.
        Objects.requireNonNull(item, "item is null");
        consentManager.cached = new MaybeJust<>(item);
        break;
    }
  }
}
