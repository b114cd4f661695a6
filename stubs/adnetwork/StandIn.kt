// Shared by the ad networks' stand-ins (Pangle, Unity, Tapjoy, Mintegral, Vungle, myTarget, SCAR): placeholder ads.
package adnetwork

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.TextView
import com.velvovik.internal.services.ServiceLocator
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * How the stand-in networks answer: a placement whose id starts with "nofill" has no ad, one that
 * starts with "error" fails; any other loads a placeholder. Bids are priced from [prices].
 */
object StandIn {
    const val NO_FILL = 3
    const val ERROR = 0

    /** Bid prices by placement id; 1.0 for any other. */
    val prices = ConcurrentHashMap<String, Double>()
    /** The win and loss notices the networks got, as "<network or bid path> <placement> win|loss <price>". */
    val notices = CopyOnWriteArrayList<String>()

    private val main = Handler(Looper.getMainLooper())

    /** The app, for the views of ads that no activity hosts yet. */
    fun context(): Context = ServiceLocator.contextService!!.application

    fun price(id: String) = prices[id] ?: 1.0

    /** Null when the placement fills, else NO_FILL or ERROR. */
    fun loadError(id: String) = when {
        id.startsWith("nofill") -> NO_FILL
        id.startsWith("error") -> ERROR
        else -> null
    }

    fun message(error: Int) = if (error == NO_FILL) "No fill" else "Internal error"

    /** Networks answer on the main thread. */
    fun post(action: () -> Unit) {
        main.post(action)
    }

    fun view(context: Context, text: String) = TextView(context).apply {
        this.text = text
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
        setBackgroundColor(Color.rgb(0x4E, 0x34, 0x2E))
    }

    /** A full-screen placeholder that a tap closes. */
    fun show(activity: Activity, text: String, onShown: () -> Unit, onClosed: () -> Unit) {
        val dialog = Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        dialog.setContentView(view(activity, text).apply { setOnClickListener { dialog.dismiss() } })
        dialog.setOnDismissListener { onClosed() }
        dialog.show()
        onShown()
    }
}

/** A placeholder ad of a stand-in network that loads an ad for a won bid. */
open class StandInAd(val id: String) {
    interface Listener {
        fun onLoaded()
        fun onFailed(code: Int, message: String)
        fun onShown()
        fun onClosed()
    }

    var listener: Listener? = null
    var isLoaded = false
        private set

    /** An empty bid token loads nothing. */
    fun loadFromBid(token: String?) = StandIn.post {
        val error = if (token.isNullOrEmpty()) StandIn.ERROR else StandIn.loadError(id)
        if (error == null) {
            isLoaded = true
            listener?.onLoaded()
        } else listener?.onFailed(error, if (token.isNullOrEmpty()) "Bid token is empty" else StandIn.message(error))
    }

    fun show(activity: Activity) {
        if (!isLoaded) return StandIn.post { listener?.onFailed(StandIn.ERROR, "Not loaded") }
        isLoaded = false
        StandIn.show(activity, "Ad $id", { listener?.onShown() }, { listener?.onClosed() })
    }

    fun view(context: Context) = StandIn.view(context, "Ad $id")
}
