/*
 * Stock states; OUT_OF_STOCK and UNKNOWN share the value unavailable.
 */
package model

enum class StockStatus(val value: String) { IN_STOCK("available"), OUT_OF_STOCK("unavailable"), UNKNOWN("unavailable") }
