/*
 * Hashes each written byte range into a SHA-256 digest by walking the source's segments, then
 * forwards the same write to the wrapped sink.
 */
package app.io

import java.security.MessageDigest

class HashingSink(sink: Sink) : ForwardingSink(sink) {
    @JvmField
    val digest: MessageDigest = MessageDigest.getInstance("SHA-256")
    override fun write(source: Buffer2, byteCount: Long) {
        Util.checkOffsetAndCount(source.size, 0, byteCount)
        var remaining = byteCount
        var s: Segment = source.head!!
        // Hash the readable bytes of every segment covered by this write.
        while (remaining > 0L) {
            // For example, writing 10 bytes with 6 readable in the head segment hashes those 6,
            // then 4 from the next segment.
            val chunk = minOf(remaining, (s.limit - s.pos).toLong()).toInt()
            digest.update(s.data, s.pos, chunk)
            remaining -= chunk
            s = s.next!!
        }
        super.write(source, byteCount)
    }
}
