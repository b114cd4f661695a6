/*
 * Wraps a fetched message list as a Payload, handing it out only as an Iterable.
 */
package responses;

import java.util.List;

import messages.Message;

public final class FetchResponse implements Payload {
  private final List<Message> messages;

  public FetchResponse(List<Message> messages) {
    this.messages = messages;
  }

  public Iterable<Message> getMessages() {
    return messages;
  }
}
