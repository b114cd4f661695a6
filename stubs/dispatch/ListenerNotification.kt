// Stand-in for Firebase In-App Messaging's per-listener impression notice.
package dispatch

import app.ads.consent.ListenerDispatcher
import model.InAppMessage

class ListenerNotification(private val entry: ListenerDispatcher.Entry, private val message: InAppMessage) : Runnable {
    override fun run() = entry.listener(message)
}
