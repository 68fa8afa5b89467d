package app.account4

/**
 * Event emitted when the user fails to add a new account.
 */
data class AddNewAccountFailed(
	val message: String,
	val status :Boolean
)
