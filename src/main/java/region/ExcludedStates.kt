package region

/**
 * Codes of the state regions the store does not ship to: the armed-forces mail regions.
 */
val excludedStateCodes: Set<String> = setOf("AA", "AE", "AP")
