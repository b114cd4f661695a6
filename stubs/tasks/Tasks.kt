// Stand-in for Crashlytics' task helpers: its executor and the continuation that forwards a task's outcome.
package tasks

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object TaskUtils {
    @JvmField
    val TASK_EXECUTOR: ExecutorService = Executors.newSingleThreadExecutor()
}

/** Copies the task's result or exception into the source. */
class ResultForwarder(private val source: TaskCompletionSource<Any?>, private val kind: Int) : Continuation<Any?, Void?> {
    override fun then(task: Task<Any?>): Void? {
        if (task.isSuccessful) source.setResult(task.result) else source.setException(task.exception ?: Exception("Task failed"))
        return null
    }
}
