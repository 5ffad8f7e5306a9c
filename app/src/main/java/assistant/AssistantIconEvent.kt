/*
 * What the assistant toolbar icon reports to its action: a click.
 */
package assistant

sealed class AssistantIconEvent {
    object Click : AssistantIconEvent()
}
