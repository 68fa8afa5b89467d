/*
 * Base holder of keyed extras, with a shared empty instance.
 */
package app.viewmodel

public abstract class CreationExtras {
    internal val extras = mutableMapOf<Any, Any?>()

    public object EmptyExtras : CreationExtras()
}
