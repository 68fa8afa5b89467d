package com.eldenex.entity.homehero.typeconverter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.eldenex.entity.homehero.CarouselItem

import java.io.Serializable
import java.lang.reflect.Type
import java.util.Collections

/**
 * Round-trips the carousel map as JSON; null input decodes to an empty immutable map.
 */
class CarouselItemConverter : Serializable {

    private val gson = Gson()

    fun mapToString(map: Map<String, CarouselItem>?): String {
        return gson.toJson(map)
    }

    fun stringToMap(string: String?): Map<String, CarouselItem>? {
        if (string == null) {
            return Collections.emptyMap()
        }
        // TypeToken keeps the generic value type; without it values would decode as LinkedTreeMap
        // instead of CarouselItem.
        // A stored "null" (a carousel saved without items) reads back as null.
        val type: Type = object : TypeToken<Map<String, CarouselItem>>() {}.type
        return gson.fromJson(string, type)
    }
}
