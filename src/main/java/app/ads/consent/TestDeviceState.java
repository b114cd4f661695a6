package app.ads.consent;

/** Whether this device is a test device and still a fresh install (see ConsentHandler). */
public final class TestDeviceState {
  public final Preferences preferences;
  public boolean testDevice;
  public boolean freshInstall;
  /**
   * openCount is not read from preferences, so it starts at zero on every construction.
   */
  public int openCount;

  public TestDeviceState(Preferences preferences) {
    this.preferences = preferences;
    testDevice = preferences.getBoolean("test_device", false);
    // Absent keys read as not a test device and still a fresh install.
    freshInstall = preferences.getBoolean("fresh_install", true);
  }
}
