package com.eldenex.android.fingerprint

/** Result code a fingerprint screen posts when the user set up fingerprint sign-in. */
const val RESULT_CODE_CONFIRM = 1

/** Result code a fingerprint screen posts when the user declined ("not now"). */
const val RESULT_CODE_CANCELED = 0

/** Told when the fingerprint prompt has stored the password. */
interface FingerprintCallback {
    fun ready()
}
