/*
 * Pairs an utterance with flags marking its chunk as first or last.
 */
package tts

import app.voice.Utterance

data class UtteranceData(val utterance: Utterance, val isFirstChunk: Boolean, val isLastChunk: Boolean)
