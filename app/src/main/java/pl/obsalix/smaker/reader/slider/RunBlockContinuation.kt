/*
 * Calls a plain block from suspending code on the caller's coroutine.
 */
package pl.obsalix.smaker.reader.slider

class RunBlockContinuation(private val block: () -> Unit) {

    suspend operator fun invoke() {
        block.invoke()
    }
}
