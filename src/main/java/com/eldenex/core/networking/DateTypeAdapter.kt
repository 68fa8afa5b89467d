/*
 * Gson adapter that writes a Date as text in the SimpleDateFormat a subclass supplies and parses
 * that text back; writing null fails instead of emitting JSON null.
 */
package com.eldenex.core.networking

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date

abstract class DateTypeAdapter : TypeAdapter<Any>() {
    abstract val dateFormat: SimpleDateFormat

    public override fun write(out: JsonWriter, value: Any?) {
        val date = value as Date?
        val format: DateFormat = dateFormat
        requireNotNull(date) { "Date field must not be null" }
        out.value(format.format(date))
    }

    override fun read(input: JsonReader): Any? {
        // parse throws ParseException on text that does not match the pattern.
        return dateFormat.parse(input.nextString())
    }
}
