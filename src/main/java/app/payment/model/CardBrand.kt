package app.payment.model

/**
 * network holds the full network name; cardType holds a short code, which equals network only for
 * JCB.
 */
enum class CardBrand(val network: String, val cardType: String) {
    /**
     * Visa card network.
     */
    VISA("VISA", "VI"),

    /**
     * American Express card network.
     */
    AMEX("AMEX", "AE"),

    /**
     * MasterCard card network.
     */
    MASTERCARD("MASTERCARD", "MC"),

    /**
     * JCB card network.
     */
    JCB("JCB", "JCB"),

    /**
     * Discover card network.
     */
    DISCOVER("DISCOVER", "DI");

    /**
     * Empty companion, there so extensions can be declared on CardBrand.
     */
    companion object
}
