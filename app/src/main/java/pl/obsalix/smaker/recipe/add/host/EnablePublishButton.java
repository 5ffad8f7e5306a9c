/*
 * UI event carrying the requested enabled flag for the publish button; two events with the same
 * flag are equal.
 */
package pl.obsalix.smaker.recipe.add.host;

/**
 * Ui event for (en / dis) able publish button
 */
public final class EnablePublishButton extends RecipeUiEvent {
    public final boolean isEnabled;

    public EnablePublishButton(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof EnablePublishButton) && this.isEnabled == ((EnablePublishButton) obj).isEnabled;
    }

    public int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so only two hash values can
        // occur.
        return Boolean.hashCode(this.isEnabled);
    }

    public String toString() {
        return "EnablePublishButton(isEnabled=" + this.isEnabled + ')';
    }
}
