/*
 * Standalone holder of a mutable keyed map, not a CreationExtras subclass.
 */
package app.viewmodel

public class MutableCreationExtras public constructor() {
    public val extras: MutableMap<Any, Any?> = mutableMapOf()
}
