/*
 * Converts lists of CTADetails to and from JSON text through one Gson instance per converter; a
 * null string reads back as an empty list.
 */
package com.eldenex.entity.homehero.typeconverter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.eldenex.entity.homehero.CTADetails

import java.io.Serializable
import java.lang.reflect.Type
import java.util.Collections

class CTADetailsConverter : Serializable {

    private val gson = Gson()

    fun listToString(list: List<CTADetails>?): String {
        return gson.toJson(list)
    }

    fun stringToList(string: String?): List<CTADetails> {
        if (string == null) {
            return Collections.emptyList()
        }
        // The TypeToken keeps the element type, so entries decode as CTADetails rather than
        // generic maps.
        val type: Type = object : TypeToken<List<CTADetails>>() {}.type
        return gson.fromJson(string, type)
    }
}
