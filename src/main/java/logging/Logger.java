/*
 * Writes info messages to Logcat under the "ads" tag; it cannot be instantiated.
 */
package logging;

import android.util.Log;

public final class Logger {
  private Logger() {
  }

  public static void info(String message) {
    Log.i("ads", message);
  }
}
