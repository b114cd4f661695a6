package messages;

/** A fetched message; a test message marks the device it reaches as a test device. */
public final class Message {
  /**
   * Fixed at construction; a Message never changes whether it is a test.
   */
  private final boolean testMessage;

  public Message(boolean testMessage) {
    this.testMessage = testMessage;
  }

  public boolean isTestMessage() {
    return testMessage;
  }
}
