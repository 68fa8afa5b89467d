package payment

/**
 * The Google Pay module of the app's graph: the wallet options, payments client and wallet manager are made for it.
 */
class WalletModule
