/*
 * Names each thread CASPool-N, taking N from an atomic counter so threads created at the same time
 * by this factory get distinct numbers.
 */
package com.velvovik.internal

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

internal class ExecutorThreadFactory : ThreadFactory {
    private val count = AtomicInteger()

    override fun newThread(r: Runnable) = Thread(r, "CASPool-" + count.incrementAndGet())
}
