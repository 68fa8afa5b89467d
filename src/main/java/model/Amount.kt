/*
 * Sealed base for offer triggers, implemented here by Quantity and Dollar.
 */
package model

sealed interface Amount
