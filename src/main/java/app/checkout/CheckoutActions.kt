package app.checkout

/**
 * What the place-order screen's blocks ask of their host: the rewards sheet's sign-in, enrolment
 * and info, the shipping block's edit, the payment block's change and the terms link.
 */
interface CheckoutActions {
    fun login()

    fun enrollInWellness()

    fun showRewardInfo()

    fun editShipping()

    fun changePayment()

    fun viewTermsAndConditions()
}
