// Stand-in for the Facebook SDK's instrument reports: ExceptionAnalyzer and InstrumentData.
package com.facebook.internal.instrument

object ExceptionAnalyzer {
    /** The SDK looks for its own features in the stack trace; nothing here to switch off. */
    fun execute(throwable: Throwable) {}
}

class InstrumentData(val throwable: Throwable, val type: Type) {
    enum class Type { CrashShield }

    /** Saves the report; they are kept here until sent. */
    fun save() {
        saved += this
    }

    companion object {
        val saved = mutableListOf<InstrumentData>()
    }
}
