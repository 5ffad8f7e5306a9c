/*
 * Value wrapper around a list of sentences whose equality, hash and text form all delegate to the
 * list.
 */
package recipe;

import java.util.ArrayList;

public final class RecipeStepSentences  {
    public final ArrayList<String> sentences;

    public RecipeStepSentences(ArrayList<String> sentences) {
        this.sentences = sentences;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        // Two wrappers are equal only when both lists are equal; a null sentences list makes
        // equals and hashCode throw NullPointerException.
        if (obj instanceof RecipeStepSentences) {
            if (this.sentences.equals(((RecipeStepSentences) obj).sentences))
                return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.sentences.hashCode();
    }

    @Override
    public String toString() {
        return "RecipeStepSentences(sentences=" + this.sentences + ")";
    }
}
