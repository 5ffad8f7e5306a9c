/*
 * Holds the load states for one paged list: one each for refresh, prepend and append, plus the
 * source's LoadStates and the optional mediator's LoadStates. Equality compares all five fields.
 * hashCode and toString are built from the same five fields, so two instances built from equal
 * states compare and hash alike.
 */
package androidx.paging

/**
 * Contains the [LoadState]s, separated by [LoadType].
 */
class CombinedLoadStates internal constructor(
    /**
     * [LoadState] for refreshes.
     */
    val refresh: LoadState,
    /**
     * [LoadState] for loading at the start.
     */
    val prepend: LoadState,
    /**
     * [LoadState] for loading at the end.
     */
    val append: LoadState,
    /**
     * [LoadStates] of the source.
     */
    val source: LoadStates,
    /**
     * [LoadStates] of the mediator, if present.
     */
    val mediator: LoadStates?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CombinedLoadStates

        if (refresh != other.refresh) return false
        if (prepend != other.prepend) return false
        if (append != other.append) return false
        if (source != other.source) return false
        // != is null-safe here, so a null mediator equals only another null mediator.
        if (mediator != other.mediator) return false

        return true
    }

    override fun hashCode(): Int {
        // Each field is folded in as result = 31 * result + next, so the same states in a
        // different field order give a different hash.
        var result = refresh.hashCode()
        result = 31 * result + prepend.hashCode()
        result = 31 * result + append.hashCode()
        result = 31 * result + source.hashCode()
        // A null mediator contributes 0, which keeps equal instances with null mediators hashing
        // to the same value.
        result = 31 * result + (mediator?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CombinedLoadStates(refresh=$refresh, prepend=$prepend, append=$append, " +
            "source=$source, mediator=$mediator)"
    }
}
