/*
 * Gson type token that keeps the List<TStore> element type at runtime.
 */
package network.http

import com.eldenex.entity.store.TStore
import com.google.gson.reflect.TypeToken

class StoreListToken : TypeToken<List<TStore>>()
