/*
 * Slider state event with the comment text typed for a recipe and parent comment.
 */
package pl.obsalix.smaker.reader.slider


data class OnAddCommentEditTextChange(val recipeId : Long,
                                      val parentCommentId : Long,
                                      val comment : String) : SliderState() {
}
