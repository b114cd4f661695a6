/*
 * Exercises ConsentHandler with three kinds of receiver, and AdLoader in its counting and reading
 * modes. The handler hands each accepted response or info to its receiver. A saver keeps it, a
 * test-device state updates flags kept in Preferences, and the manager caches it. Both loaders
 * share one manager, so a count written by one is read back through the cache by the other.
 */
package app.ads.consent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import io.reactivex.Completable;
import java.util.Arrays;
import java.util.Collections;
import messages.Message;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import responses.FetchResponse;
import settings.Setting;

@RunWith(RobolectricTestRunner.class)
public class ConsentTest {
  @Test
  public void handlerSavesMarksTestDeviceAndCaches() throws Exception {
    PrefsSaver saver = new PrefsSaver();
    FetchResponse plain = new FetchResponse(Collections.singletonList(new Message(false)));
    new ConsentHandler(saver).accept(plain);
    assertSame(plain, saver.saved);

    Preferences prefs = new Preferences(RuntimeEnvironment.getApplication());
    TestDeviceState state = new TestDeviceState(prefs);
    ConsentHandler device = new ConsentHandler(state);
    // Four responses leave freshInstall set; the fifth clears it.
    for (int i = 0; i < 4; i++) {
      device.accept(plain);
    }
    assertTrue(state.freshInstall);
    device.accept(plain);
    assertFalse(state.freshInstall);
    assertFalse(state.testDevice);
    // One message flagged true among several is enough to mark the device.
    device.accept(new FetchResponse(Arrays.asList(new Message(false), new Message(true))));
    // A new state read from the same Preferences sees both flags, so they outlive the object that
    // set them.
    TestDeviceState restarted = new TestDeviceState(prefs);
    assertTrue(restarted.testDevice);
    assertFalse(restarted.freshInstall);

    ConsentManager manager = new ConsentManager();
    ConsentInfo info = new ConsentInfo();
    new ConsentHandler(manager).accept(info);
    assertSame(info, manager.cached.blockingGet());
  }

  @Test
  public void loaderCountsWithinWindowAndReads() {
    ConsentManager manager = new ConsentManager();
    Setting setting = new Setting("impressions", 60_000);
    // The last argument picks the mode: 0 adds to the counter in the manager's cache, and 1 reads
    // the counter back.
    AdLoader count = new AdLoader(manager, setting, 0);
    AdLoader read = new AdLoader(manager, setting, 1);
    assertEquals(0, ((ConsentInfo.Counter) read.apply(new ConsentInfo())).value);

    ((Completable) count.apply(new ConsentInfo())).blockingAwait();
    ((Completable) count.apply(manager.cached.blockingGet())).blockingAwait();
    // Counting on a fresh info and then on the cached result gives 2.
    ConsentInfo twice = manager.cached.blockingGet();
    assertEquals(2, ((ConsentInfo.Counter) read.apply(twice)).value);

    // a window that has run out starts again from the default
    ((Completable) new AdLoader(manager, new Setting("impressions", -1), 0).apply(twice)).blockingAwait();
    // Counting once more after the expired window gives 1 where it would otherwise have given 3.
    assertEquals(1, ((ConsentInfo.Counter) read.apply(manager.cached.blockingGet())).value);
  }
}
