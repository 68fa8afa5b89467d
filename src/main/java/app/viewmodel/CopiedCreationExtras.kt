/*
 * Builds an extras holder that starts with every entry of another holder.
 */
package app.viewmodel

public class CopiedCreationExtras public constructor(
    initialExtras: CreationExtras,
) : CreationExtras() {
    public constructor(capacity: Int = 0) : this(CreationExtras.EmptyExtras)

    init {
        extras.putAll(initialExtras.extras)
    }
}
