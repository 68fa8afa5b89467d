package app.profile

import app.account3.AccountType
import com.eldenex.core.signup.User
import java.security.MessageDigest

/** SHA-256 of the email as lower-case hex; any failure leaves the result null. */
fun String.hashEmail(): String? =
    try {
        MessageDigest.getInstance("SHA-256").digest(toByteArray(Charsets.UTF_8)).joinToString("") { "%02x".format(it) }
    } catch (e: Exception) {
        null
    }

/**
 * Checks run from most to least specific, so a user with both enrollments gets UBA_REWARDS_RX.
 * Any user whose isUba is false gets UBA_ONLY.
 */
fun User.accountTypeOf(): AccountType =
    when {
        isUba && enrolledInPharmacy && enrolledInLoyalty -> AccountType.UBA_REWARDS_RX
        isUba && enrolledInPharmacy -> AccountType.UBA_RX
        isUba && enrolledInLoyalty -> AccountType.UBA_REWARDS
        else -> AccountType.UBA_ONLY
    }
