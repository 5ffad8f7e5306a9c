/*
 * Pairs an utterance with flags marking its chunk as first or last.
 */
package tts

import app.voice.SignOutCoroutine

data class UtteranceData(val utterance: SignOutCoroutine, val isFirstChunk: Boolean, val isLastChunk: Boolean)
