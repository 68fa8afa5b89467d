/*
 * Each call to create wraps the stored value source in a new SourceNode.
 */
package app.core3

import app.helpers.PlatformValueSource

class SourceFactory<T>(source: PlatformValueSource) : NodeFactory<T> {
    val source: ValueSource = source

    override fun create(): SourceNode<T> {
        return SourceNode(source)
    }
}
