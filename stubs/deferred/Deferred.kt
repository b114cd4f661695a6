// Stand-in for Firebase's deferred component handles.
package deferred

interface Deferred {
    fun interface Handler {
        fun onComponentReady(provider: Provider)
    }
}

fun interface Provider {
    fun get(): Any?
}
