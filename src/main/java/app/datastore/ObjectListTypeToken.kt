package app.datastore

import reflect.TypeHolder

/**
 * Type token for a List<Object>.
 */
class ObjectListTypeToken : TypeHolder<MutableList<Any>?>()
