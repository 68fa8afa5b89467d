package com.eldenex.entity.response

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * Reads a list that the server sends as a JSON array, or as a single object when it holds one
 * element.
 */
class ArrayOrObjectParser<T>(private val elementType: Class<T>) : JsonDeserializer<List<T>> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): List<T> =
        if (json.isJsonArray) {
            json.asJsonArray.map { context.deserialize<T>(it, elementType) }
        } else {
            listOf(context.deserialize(json, elementType))
        }
}
