package app.datastore

import com.google.gson.reflect.TypeToken

/**
 * Type token for a List<Object>.
 */
class ObjectListTypeToken : TypeToken<MutableList<Any>?>()
