/*
 * Data holder pairing a nullable fid with a nullable authToken.
 */
package app.firebase

data class FirebaseInstallationId(val fid: String?, val authToken: String?)
