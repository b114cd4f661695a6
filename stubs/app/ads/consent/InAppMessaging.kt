// Stand-in for Firebase In-App Messaging's campaign cache, eligibility filter and impression logging.
package app.ads.consent

import android.app.Application
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import java.util.concurrent.Executor
import model.InAppMessage
import model.MessageAction
import time.Clock

class CampaignCache(@JvmField val clock: Clock, @JvmField val application: Application)

class TestDeviceHelper(@JvmField var inTestMode: Boolean)

class CampaignEligibility(@JvmField val testDevice: TestDeviceHelper, @JvmField val clock: Clock)

class ImpressionRecorder(@JvmField val logger: ImpressionLogger, @JvmField val message: InAppMessage)

fun interface Installations {
    fun getId(): Task<String>
}

/** Keeps the events it logs as "name:campaignId:flag". */
class ImpressionLogger(
    @JvmField val installations: Installations,
    @JvmField val executor: Executor,
    @JvmField val dispatcher: ListenerDispatcher,
) {
    val events = mutableListOf<String>()

    fun hasAction(action: MessageAction?) = action?.actionUrl?.isNotEmpty() == true

    /**
     * Only appends to events; nothing is sent to Firebase, and installations, executor and
     * dispatcher go unused here.
     */
    fun logEvent(message: InAppMessage, name: String, flag: Boolean) {
        events += "$name:${message.campaignId}:$flag"
    }
}

/** Logs the impression under the installation id once the id is known. */
class ImpressionTask(private val logger: ImpressionLogger, private val message: InAppMessage, private val type: Int) : OnSuccessListener<String> {
    override fun onSuccess(id: String) {
        logger.events += "impression$type:${message.campaignId}:$id"
    }
}

class ListenerDispatcher(@JvmField val executor: Executor) {
    @JvmField val listeners = mutableMapOf<Any, Entry>()

    class Entry(val listener: (InAppMessage) -> Unit)
}
