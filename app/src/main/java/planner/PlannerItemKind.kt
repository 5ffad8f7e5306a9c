/*
 * The kinds of row in the cooking planner list: a day header, a planned recipe, an empty-day
 * placeholder and the planning button. Adapters store the ordinal as the view type.
 */
package planner

enum class PlannerItemKind {
    HEADER,
    RECIPE,
    PLACEHOLDER,
    PLANNING_BUTTON;

    companion object
}
