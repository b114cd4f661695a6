// Stand-in for Google datatransport's synchronization guard.
package guard

interface SyncGuard {
    fun interface CriticalSection {
        fun execute(): Any?
    }
}
