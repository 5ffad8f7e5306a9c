/*
 * Event carrying the identifier of the content the user tapped.
 */
package pl.obsalix.smaker.planner.root

import pl.obsalix.backend.pojo.preview.ContentIdentifier

data class OnItemClick(val contentIdentifier: ContentIdentifier) : PlannerEvent()
