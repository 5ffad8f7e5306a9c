/*
 * Names the three kinds of recipe content: a title, ingredients and steps.
 */
package app.recipe.model;

import kotlin.enums.EnumEntriesKt;

public enum RecipeSection {
    Title,
    Ingredients,
    Step;

    private static final kotlin.enums.EnumEntries<RecipeSection> $ENTRIES = EnumEntriesKt.enumEntries(values());
}
