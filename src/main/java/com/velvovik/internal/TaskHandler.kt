/*
 * Schedules runnables on one looper's thread and returns a HandlerTask for each. A plain Runnable
 * is wrapped so that the task both runs the action and knows the handler it was posted to.
 */
package com.velvovik.internal

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.velvovik.sdk.base.HandlerTask
import com.velvovik.sdk.base.HandlerTaskBase

internal class TaskHandler(looper: Looper) : Handler(looper) {

    /** Posts the action with itself as the token, so HandlerTask.cancel() can remove it. */
    fun postTask(delayMillis: Int, action: Runnable): HandlerTask {
        // A Runnable that already is a HandlerTask is posted as it is. Any other is wrapped, and
        // the wrapper's invoke runs the action and returns false.
        val task = action as? HandlerTask ?: object : HandlerTaskBase() {
            override fun invoke(): Boolean {
                action.run()
                return false
            }
        }
        task.attachHandler(this)
        // The task serves as both the callback and the token, on the uptime clock: a delay of 500
        // posted at uptime 10000 runs at 10500.
        postAtTime(task, task, SystemClock.uptimeMillis() + delayMillis)
        return task
    }
}
