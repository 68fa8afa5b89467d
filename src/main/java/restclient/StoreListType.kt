package restclient

import com.eldenex.entity.store.TStore
import com.google.gson.reflect.TypeToken

/** The type of the store lists that the store services return. */
class StoreListType : TypeToken<List<TStore>>()
