/*
 * Gives the speech recognition listener its way back to the voice assistant: the controller it
 * reports to, and a restart of listening in the controller's current state after a timeout or a
 * phrase that was not understood.
 */
package listeners

import app.voice.VoiceAssistantController

class AssistantHost(@JvmField val controller: Any, private val kind: Int) {

    fun restartListening() {
        val assistant = controller as VoiceAssistantController
        assistant.onContextChange(assistant.getCurrentState())
    }
}
