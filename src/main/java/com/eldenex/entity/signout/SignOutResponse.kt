package com.eldenex.entity.signout

import ek.b_2

/**
 * The sign-out result is read from the capitalised "LoggedOut" key as a string, not a boolean.
 */
data class SignOutResponse(

@b_2("LoggedOut")
var loggedOut: String?)
