// Stand-in for Firebase In-App Messaging's registry of developer listeners.
package display

import com.google.firebase.inappmessaging.InAppMessagingDisplayCallbacks
import model.InAppMessage
import model.MessageAction

class ListenerRegistry {
    class ClickListenerEntry(val listener: (InAppMessage, MessageAction) -> Unit)

    class ErrorListenerEntry(val listener: (InAppMessage, InAppMessagingDisplayCallbacks.ErrorReason) -> Unit)
}
