/*
 * Supplies the Random that RandomProviderBase requires by reading it from randomHolder on each
 * access.
 */
package random

import threading.ThreadLocalHolder
import java.util.Random

internal class RandomSource : RandomProviderBase() {
    private val randomHolder =
        ThreadLocalHolder(
            3
        )

    override val random: Random
        get() = randomHolder.get()
}
