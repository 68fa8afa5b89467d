package app.ui5

import app.node.DelegatingNodeBase
import app.node.NodeHandle

/**
 * Delegating node that keeps a reference to the node it delegates to.
 */
class IndicationNode() : DelegatingNodeBase() {
    /**
     * Must be assigned before the first read, or lateinit throws
     * UninitializedPropertyAccessException.
     */
    lateinit var element: NodeHandle;

}
