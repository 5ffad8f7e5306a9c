/*
 * Home event sent by the "show more" button of the shopping-paper slider.
 */
package pl.obsalix.smaker.home

object OnHomeActionRequested : ViewEvent()
