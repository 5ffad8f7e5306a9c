/*
 * NickEvent carrying the nick text that NickViewModel hands to usernameCheckCoroutine.
 */
package pl.obsalix.smaker.accountlogin.nick

import pl.obsalix.smaker.accountlogin.nick.NickEvent

data class CheckNickName(val nick: String) : NickEvent()
