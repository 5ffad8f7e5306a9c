/*
 * Builds threads named prefix-thread-N, with N counting from 1 (ObjectBox-tx-thread-1, then -2).
 * All threads share one group, chosen once: the security manager's group if one is installed, else
 * the constructing thread's group.
 */
package pl.obsalix.backend.utils

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

internal class NamedThreadFactory(name: String) : ThreadFactory {
    private val group: ThreadGroup
    private val threadCounter: AtomicInteger
    private val namePrefix: String

    init {
        val s: SecurityManager? = System.getSecurityManager()
        group = if (s != null) s.threadGroup else Thread.currentThread().threadGroup
        threadCounter = AtomicInteger(1)
        namePrefix = "$name-thread-"
    }
    override fun newThread(r: Runnable): Thread {
        val threadNumber = threadCounter.getAndIncrement()
        val t = Thread(group, r, namePrefix + threadNumber, 0)
        // Threads are non-daemon with normal priority whatever the creating thread's settings.
        if (t.isDaemon) t.setDaemon(false)
        if (t.priority != Thread.NORM_PRIORITY) t.priority = Thread.NORM_PRIORITY
        return t
    }
}
