/*
 * Carries a paging result and a failure cause for the list screen. Either may be null, and
 * equality compares both.
 */
package pl.obsalix.smaker.reader.executors

class ViewState(val result: ExecutorPagingData?, val cause: Throwable?) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ViewState) return false

        if (result != other.result) return false
        if (cause != other.cause) return false

        return true
    }

    override fun hashCode(): Int {
        // Null fields hash as 0, so a state with both fields null hashes to 0.
        var result1 = result?.hashCode() ?: 0
        result1 = 31 * result1 + (cause?.hashCode() ?: 0)
        return result1
    }

    override fun toString(): String {
        return "ViewState(result=$result, cause=$cause)"
    }
}
