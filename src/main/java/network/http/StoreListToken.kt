package network.http

import com.eldenex.entity.store.TStore
import hk.a_2

/**
 * The concrete subclass fixes the generic argument List<TStore> in its superclass signature, where
 * the JVM keeps it at runtime.
 */
class StoreListToken : a_2<List<TStore>>()
