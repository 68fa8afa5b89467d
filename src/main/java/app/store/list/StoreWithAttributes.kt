/*
 * Pairs a store with its preferred flag and attributes; as a plain class it compares by identity.
 */
package app.store.list

import com.eldenex.core.localriteaid.Store
import com.eldenex.entity.response.storerattributeresponse.TStoreAttributeResponse

class StoreWithAttributes(val store: Store?, val preferred: Boolean?, val attributes: TStoreAttributeResponse?)
