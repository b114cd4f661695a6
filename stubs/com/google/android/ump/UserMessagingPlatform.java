// Stand-in for Google's User Messaging Platform (user-messaging-platform): the type only; its consent form is absent.
package com.google.android.ump;

public final class UserMessagingPlatform {
    private UserMessagingPlatform() {
    }
}
