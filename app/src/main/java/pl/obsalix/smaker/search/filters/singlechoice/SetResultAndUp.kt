/*
 * Event that tells the fragment to deliver selected and leave the screen.
 */
package pl.obsalix.smaker.search.filters.singlechoice

import pl.obsalix.smaker.search.filters.list.FilterUpdateBundle

data class SetResultAndUp(val selected: FilterUpdateBundle)
