/*
 * Keeps boolean flags in a private shared-preferences file named ads_consent.
 */
package app.ads.consent;

import android.content.Context;
import android.content.SharedPreferences;

/** The flags TestDeviceState keeps across starts, in shared preferences. */
public final class Preferences {
  private final SharedPreferences prefs;

  public Preferences(Context context) {
    prefs = context.getSharedPreferences("ads_consent", Context.MODE_PRIVATE);
  }

  public boolean getBoolean(String key, boolean defaultValue) {
    return prefs.getBoolean(key, defaultValue);
  }

  public void setBoolean(String key, boolean value) {
    // apply returns at once and writes to disk later, but getBoolean sees the new value straight
    // away.
    prefs.edit().putBoolean(key, value).apply();
  }
}
