/*
 * Splits text into pieces of at most maxLength characters for a speech engine, breaking at the last
 * space within the limit (or at the limit when the piece has no space), appended to chunks.
 */
package textsplit

tailrec fun splitIntoChunks(text: String, maxLength: Int, chunks: List<String>): List<String> {
    if (text.length <= maxLength) return chunks + text
    val cut = text.lastIndexOf(' ', maxLength).takeIf { it > 0 } ?: maxLength
    return splitIntoChunks(text.substring(cut).trimStart(), maxLength, chunks + text.substring(0, cut))
}
