/*
 * Stand-in for a Facebook login result; the stand-in LoginManager never produces one.
 */
package com.facebook.login

import com.facebook.AccessToken

class LoginResult(val accessToken: AccessToken)
