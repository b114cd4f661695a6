// Stand-in for Firebase In-App Messaging's Task-to-Maybe source: its emitter forwards to an RxJava MaybeEmitter.
package source

import io.reactivex.MaybeEmitter
import stream.Emitter

class TaskSource {
    class SourceEmitter(private val emitter: MaybeEmitter<*>) : Emitter {
        fun fail(e: Exception) = emitter.onError(e)

        fun finish() = emitter.onComplete()
    }
}
