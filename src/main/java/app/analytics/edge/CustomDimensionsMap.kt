/*
 * Holds the eVars and props maps under analytics customDimensions.
 */
package app.analytics.edge

internal class CustomDimensionsMap : HashMap<String?, Any?>()
