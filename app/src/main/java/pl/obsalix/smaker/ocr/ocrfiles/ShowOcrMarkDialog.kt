/*
 * Effect asking the screen to open the mark dialog with these flags.
 */
package pl.obsalix.smaker.ocr.ocrfiles

import app.preview.Flags

data class ShowOcrMarkDialog(val dialogFlags: Flags): OcrEffect()
