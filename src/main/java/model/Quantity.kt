/*
 * Amount variant that carries a plain integer count.
 */
package model

data class Quantity(val value: Int) : Amount
