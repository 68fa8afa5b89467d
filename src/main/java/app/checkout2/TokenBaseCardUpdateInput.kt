package app.checkout2

import com.apollographql.apollo3.api.Optional

/**
 * Payment token update details: the stored card is named by its hash.
 */
data class TokenBaseCardUpdateInput(
    val active: Optional<Boolean?> = Optional.Absent,
    val additional: Optional<TokenBaseCardPaymentInput?> = Optional.Absent,
    val address: Optional<CustomerAddressInput?> = Optional.Absent,
    val customerEmail: Optional<String?> = Optional.Absent,
    val expires: Optional<String?> = Optional.Absent,
    val hash: String,
    val isDefault: Optional<Boolean?> = Optional.Absent,
    val method: Optional<String?> = Optional.Absent,
)
