package com.velvovik.sdk.base

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import androidx.annotation.MainThread
import androidx.annotation.WorkerThread
import com.velvovik.internal.ExecutorThreadFactory
import com.velvovik.internal.TaskHandler
import com.velvovik.internal.services.AdSession
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.concurrent.FutureTask
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

object AppExecutors {

    private val mainHandler = TaskHandler(Looper.getMainLooper())

    /**
     * Four core threads with an unbounded queue, so the pool never grows past four; extra tasks
     * wait in the queue.
     */
    private var executor = ThreadPoolExecutor(
        4, 4, 5L, TimeUnit.SECONDS, LinkedBlockingQueue(), ExecutorThreadFactory())

    private val backgroundHandler: TaskHandler

    val isReady get() = AdSession.isInitialized

    /** The SDK's own thread, where the managers' tasks run one at a time. */
    val mediation: Handler get() = backgroundHandler

    val network: Executor get() = executor

    init {
        // Lets even the core threads exit after 5 seconds idle, so an idle pool holds no threads.
        executor.allowCoreThreadTimeOut(true)

        // A single looper thread runs all background handler tasks one at a time, in post order.
        val handlerThread = HandlerThread("CASHandler")
        handlerThread.start()
        backgroundHandler = TaskHandler(handlerThread.looper)
    }

    /** The SDK's own thread under the names its callers use. */
    val background: Handler get() = backgroundHandler

    @JvmField
    val handler: Handler = backgroundHandler

    // Runs the callable directly when already on the main looper, otherwise waits for it there.
    fun <T> callOnMainThread(timeoutSec: Long, @MainThread callable: Callable<T>): T {
        return when {
            // Calling directly avoids a deadlock: waiting on the main looper from the main looper
            // would block forever.
            mainHandler.looper == Looper.myLooper() -> callable.call()
            else -> FutureTask(callable).also {
                mainHandler.post(it)
            }.let {
                // A timeout of 0 waits with no limit; otherwise get throws TimeoutException when
                // time runs out, and any exception from the callable comes back wrapped in
                // ExecutionException.
                if (timeoutSec == 0L) it.get() else it.get(timeoutSec, TimeUnit.SECONDS)
            }
        }
    }

    fun postMainDelayed(delayMillis: Int, @MainThread action: Runnable): HandlerTask {
        return mainHandler.postTask(delayMillis, action)
    }

    fun postMain(@MainThread action: Runnable) {
        mainHandler.postTask(0, action)
    }

    fun postBackgroundDelayed(delayMillis: Int, @WorkerThread action: Runnable): HandlerTask {
        return backgroundHandler.postTask(delayMillis, action)
    }

    fun postBackground(@WorkerThread action: Runnable) {
        backgroundHandler.post(action)
    }

    fun executeOnPool(action: Runnable) = executor.execute(action)

    fun postBackgroundNow(@WorkerThread action: Runnable) {
        backgroundHandler.postTask(0, action)
    }

    fun runInBackground(@WorkerThread action: Runnable) = postBackground(action)

    /** Runs the action at once on the main thread, else posts it there. */
    fun runOnMainThread(@MainThread action: Runnable) {
        if (mainHandler.looper == Looper.myLooper()) action.run() else postMain(action)
    }

    /** Calls the task on the background thread after the delay. */
    fun schedule(delayMillis: Long, @WorkerThread task: Callable<*>) {
        backgroundHandler.postTask(delayMillis.toInt(), Runnable { task.call() })
    }
}
