/*
 * Pairs each payment method with a value string and an analytics label.
 */
package app.payment2

enum class PaymentMethod(val value: String,val analytic: String){
    AUTHORIZE_NET("authnetcim","Standard"), PAYPAL("paypal_express","Paypal")
}
