/*
 * Home navigation action carrying a single recipe id. Equality and hash depend only on that id, so
 * two actions for the same recipe compare equal.
 */
package pl.obsalix.smaker.home;

@SuppressWarnings("WeakerAccess")
public final class NavigateToContentsSliderAction extends HomeNavigationAction{
    public final long recipeId;

    public NavigateToContentsSliderAction(long recipeId) {
        this.recipeId = recipeId;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof NavigateToContentsSliderAction)) return false;

        NavigateToContentsSliderAction that = (NavigateToContentsSliderAction) o;

        return recipeId == that.recipeId;
    }

    @Override
    public final int hashCode() {
        // Long.hashCode XORs the high and low 32-bit halves, so id 5 gives 5 and id 4294967297
        // gives 1 ^ 1 = 0.
        return Long.hashCode(recipeId);
    }

    @Override
    public final String toString() {
        return "NavigateToContentsSliderFragmentAsDynamic(recipeId=" + recipeId + ')';
    }
}
