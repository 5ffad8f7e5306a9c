/*
 * Gathers the values of a recipe being created into one data class; every property is private, so
 * callers supply them only through the constructor.
 */
package pl.obsalix.backend.api.pojo.content.recipe.create

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

import pl.obsalix.backend.api.pojo.content.AIngredientsGroup
import pl.obsalix.backend.api.pojo.content.APreparationStep

/**
 * No parameter has a default, so all fourteen are required; only imageId, blogUrl and videoUrl
 * accept null, and preparationStep, tagsIds and competitionsIds carry c_2 keys unlike their names.
 */
data class ARecipeInformationOut(
    @c_2("title") @a_2 private val title: String,
    @c_2("imageId") @a_2 private val imageId: String?,
    @c_2("preparationTime") @a_2 private val preparationTime: Int,
    @c_2("cookingTime") @a_2 private val cookingTime: Int,
    @c_2("servingsCount") @a_2 private val servingsCount: Int,
    @c_2("categoryId") @a_2 private val categoryId: Long,
    @c_2("description") @a_2 private val description: String,
    @c_2("ingredientsGroups") @a_2 private val ingredientsGroups: ArrayList<AIngredientsGroup>,
    @c_2("preparationSteps") @a_2 private val preparationStep: ArrayList<APreparationStep>,
    @c_2("tags") @a_2 private val tagsIds: List<Long>,
    @c_2("kitchenTools") @a_2 private val kitchenTools: List<String>,
    @c_2("blogUrl") @a_2 private val blogUrl: String?,
    @c_2("videoUrl") @a_2 private val videoUrl: String?,
    @c_2("competitions") @a_2 private val competitionsIds: List<Long>
)
