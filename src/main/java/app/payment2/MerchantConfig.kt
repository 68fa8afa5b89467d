/*
 * Holds the API login id, client key and permitted card types together.
 */
package app.payment2

data class MerchantConfig(val apiLoginId: String,
                          val clientKey: String,
                          val allowedCardTypes: List<String>)
