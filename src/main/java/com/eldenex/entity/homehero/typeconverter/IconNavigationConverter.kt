/*
 * Converts string-keyed maps of IconNavigationItem to and from JSON text through one Gson instance
 * per converter.
 */
package com.eldenex.entity.homehero.typeconverter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.eldenex.entity.homehero.IconNavigationItem

import java.io.Serializable
import java.lang.reflect.Type
import java.util.Collections

class IconNavigationConverter : Serializable {

    private val gson = Gson()

    fun mapToString(map: Map<String, IconNavigationItem>?): String {
        // Gson writes a null map as the text "null".
        return gson.toJson(map)
    }

    fun stringToMap(string: String?): Map<String, IconNavigationItem>? {
        if (string == null) {
            return Collections.emptyMap()
        }
        // The TypeToken keeps the value type; stored "null" text reads back as null, whereas a
        // null string gives an empty map.
        val type: Type = object : TypeToken<Map<String, IconNavigationItem>>() {}.type
        return gson.fromJson(string, type)
    }
}
