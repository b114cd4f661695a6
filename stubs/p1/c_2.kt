// Stand-in for the Facebook SDK's instrument reports: ExceptionAnalyzer (b_2) and InstrumentData (c_2).
package p1

object b_2 {
    /** The SDK looks for its own features in the stack trace; nothing here to switch off. */
    fun a(throwable: Throwable) {}
}

class c_2(val throwable: Throwable, val type: b_2, marker: Any?) {
    enum class b_2 { CrashShield }

    /** Saves the report; they are kept here until sent. */
    fun c() {
        saved += this
    }

    companion object {
        val saved = mutableListOf<c_2>()
    }
}
