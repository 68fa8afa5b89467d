/*
 * Reads the sign-out reply from the capitalised key "LoggedOut".
 */
package com.eldenex.entity.signout

import com.google.gson.annotations.SerializedName

data class SignOutResponse(

@SerializedName("LoggedOut")
var loggedOut: String?)
