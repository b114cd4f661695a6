// Stand-in for myTarget SDK internals (obfuscated names) whose listeners the merged callback class implements; each records its calls.
package com.my.target

import android.content.Context

class b0_2 {
    var closed = 0

    class e_2 {
        fun interface a_2 {
            fun a()
        }
    }

    companion object {
        @JvmStatic
        fun g(view: b0_2) {
            view.closed++
        }
    }
}

class c4_2 {
    val contexts = mutableListOf<Context>()

    companion object {
        @JvmStatic
        fun a(dispatcher: c4_2, context: Context) {
            dispatcher.contexts += context
        }
    }
}

class d_2 {
    fun interface a_2 {
        fun a(context: Context)
    }
}

class v0_2 {
    fun interface a_2 {
        fun d()
    }
}

class d2_2 {
    fun interface a_2 {
        fun a(value: Boolean)
    }
}

class e5_2 {
    fun interface e_2 {
        fun a()
    }
}

class e6_2 {
    var flag = false

    companion object {
        @JvmStatic
        fun a(utils: e6_2, value: Boolean) {
            utils.flag = value
        }
    }
}
