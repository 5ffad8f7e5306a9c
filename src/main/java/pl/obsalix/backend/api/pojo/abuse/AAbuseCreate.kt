package pl.obsalix.backend.api.pojo.abuse

import lc.a_2
import lc.c_2

import pl.obsalix.backend.pojo.abuse.AbuseType

/**
 * The message may be null, but a reason is always required.
 */
internal data class AAbuseCreate(
        @a_2 @c_2("reason") private val reason: AbuseType,
        @a_2 @c_2("message") private val message: String?
)
