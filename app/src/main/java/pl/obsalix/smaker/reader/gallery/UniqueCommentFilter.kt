/*
 * Builds a paging filter that keeps a comment only when its localId is not in idMap; an empty set
 * keeps every comment.
 */
package pl.obsalix.smaker.reader.gallery

import pl.obsalix.backend.pojo.content.comment.ImageComment

fun UniqueCommentFilter(idMap: Set<String>): suspend (ImageComment) -> Boolean =
    { item -> item.localId !in idMap }
