package app.account2

import com.eldenex.entity.signup.TUser

/**
 * Holds a user and returns it unchanged when invoked.
 */
class UpdateUbaOnlyUserDetailsCoroutine(private val user: TUser) {
    suspend operator fun invoke() = user
}
