package pl.obsalix.smaker.accountlogin.signup

data class CheckNickName(val nick: String) : SignUpState()
