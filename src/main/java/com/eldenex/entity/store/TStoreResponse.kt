/*
 * Wraps a store list read from the stores key; null if absent.
 */
package com.eldenex.entity.store

class TStoreResponse {

    @JvmField
    var stores: List<TStore>? = null

}
