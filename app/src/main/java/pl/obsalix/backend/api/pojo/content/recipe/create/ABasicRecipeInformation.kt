/*
 * Carries the basic fields of a recipe, each written under the JSON key given by its JsonName. All
 * values are already typed, and only imageId may be null. The values are private, so outside code
 * cannot read them directly, but the generated equals, hashCode and toString still cover them.
 */
package pl.obsalix.backend.api.pojo.content.recipe.create

import com.google.gson.annotations.Expose as JsonField
import com.google.gson.annotations.SerializedName as JsonName

import pl.obsalix.backend.api.pojo.content.AIngredientsGroup
import pl.obsalix.backend.api.pojo.content.APreparationStep

/**
 * The property preparationStep is written under the key preparationSteps, so renaming the property
 * does not change the JSON key.
 */
data class ABasicRecipeInformation(

        @JsonName("title")
        @JsonField
        private val title: String,

        @JsonName("imageId")
        @JsonField
        private val imageId: String?,

        @JsonName("cookingTime")
        @JsonField
        private val cookingTime: Int,

        @JsonName("servingsCount")
        @JsonField
        private val servingsCount: Int,

        @JsonName("categoryId")
        @JsonField
        private val categoryId: Long,

        @JsonName("description")
        @JsonField
        private val description: String,

        @JsonName("ingredientsGroups")
        @JsonField
        private val ingredientsGroups: List<AIngredientsGroup>,

        @JsonName("preparationSteps")
        @JsonField
        private val preparationStep: List<APreparationStep>

)
