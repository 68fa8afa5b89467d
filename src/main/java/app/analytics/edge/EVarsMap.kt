/*
 * Collects eVars: profile-derived entries first, which event-supplied values then overwrite.
 */
package app.analytics.edge

internal class EVarsMap : HashMap<String?, Any?>()
