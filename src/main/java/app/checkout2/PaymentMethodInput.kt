package app.checkout2

import com.apollographql.apollo3.api.Optional

/**
 * The schema's PaymentMethodInput: the method code, and the data of the one method it names.
 */
data class PaymentMethodInput(
    val afterpay: Optional<AfterpayInput?> = Optional.Absent,
    val braintree: Optional<BraintreeInput?> = Optional.Absent,
    val braintreeCcVault: Optional<BraintreeCcVaultInput?> = Optional.Absent,
    val code: String,
    val hostedPro: Optional<HostedProInput?> = Optional.Absent,
    val payflowExpress: Optional<PayflowExpressInput?> = Optional.Absent,
    val payflowLink: Optional<PayflowLinkInput?> = Optional.Absent,
    val payflowpro: Optional<PayflowProInput?> = Optional.Absent,
    val payflowproCcVault: Optional<VaultTokenInput?> = Optional.Absent,
    val paypalExpress: Optional<PaypalExpressInput?> = Optional.Absent,
    val purchaseOrderNumber: Optional<String?> = Optional.Absent,
    val tokenbaseData: Optional<TokenBaseCardPaymentInput?> = Optional.Absent,
)
