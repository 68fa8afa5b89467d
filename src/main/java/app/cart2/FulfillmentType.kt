/*
 * Three fulfillment choices: store pickup, shipping, or not available.
 */
package app.cart2

enum class FulfillmentType { STORE_PICKUP, SHIP, NOT_AVAILABLE }
