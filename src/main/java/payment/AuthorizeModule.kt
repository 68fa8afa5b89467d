package payment

/**
 * The card-payment module of the app's graph: the Authorize.Net client and the payment repository are made for it.
 */
class AuthorizeModule
