/*
 * Pairs an ECID link status with an error message to display; either may be null.
 */
package app.push

data class GetEcidResponse(val ecidStatusType: EcidLinkStatus?, val displayErrorMessage: String?)
