package base

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

open class BaseFragment(@LayoutRes layoutId: Int) : Fragment(layoutId) {

    /** Runs the callback; nothing stands before it yet. */
    fun runWithCallback(callback: () -> Unit) {
        callback()
    }

    /**
     * executeAction and runAction both go straight to runWithCallback, which runs the action at
     * once on the calling thread.
     */
    fun executeAction(action: () -> Unit) = runWithCallback(action)

    fun runAction(action: () -> Unit) = runWithCallback(action)
}
