/*
 * Reads a GraphQL-style errors array from a streaming Apollo JsonReader into Error objects. A JSON
 * null in place of the array gives an empty list. Inside each error object, message, locations,
 * path and extensions are decoded by hand. Every other key is read generically into an attributes
 * map. The reader must sit at the errors value, and it is left just past it.
 */
@file:OptIn(com.apollographql.apollo3.annotations.ApolloInternal::class)

package app.json.stacktrace

import com.apollographql.apollo3.api.Error
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.readAny

/**
 * Reads a list of errors (message, locations, path, extensions and any other fields) from JSON.
 */
object StackTraceJsonParser {

    @JvmStatic
    fun parseErrors(reader: JsonReader): List<Error> {
        // The null token is consumed so the reader advances; callers get an empty list, never
        // null.
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull().run { emptyList() }
        }
        val errors = mutableListOf<Error>()
        reader.beginArray()
        while (reader.hasNext()) {
            reader.beginObject()
            // An error without a message key keeps the empty string.
            var message = ""
            var locations: MutableList<Error.Location>? = null
            var paths: MutableList<Any>? = null
            var extensions: Map<String, Any?>? = null
            var attributes: MutableMap<String, Any?>? = null
            while (reader.hasNext()) {
                when (val name = reader.nextName()) {
                    "message" ->
                        message = reader.nextString() ?: ""
                    "locations" -> {
                        if (reader.peek() == JsonReader.Token.NULL) {
                            reader.nextNull().run { locations = null }
                        } else {
                            locations = mutableListOf()
                            reader.beginArray()
                            while (reader.hasNext()) {
                                reader.beginObject()
                                // A location missing line or column keeps -1 for it; unknown keys
                                // inside a location are skipped.
                                var line = -1
                                var column = -1
                                while (reader.hasNext()) {
                                    when (reader.nextName()) {
                                        "line" -> line =
                                            reader.nextInt()
                                        "column" -> column =
                                            reader.nextInt()
                                        else ->
                                            reader.skipValue()
                                    }
                                }
                                reader.endObject()
                                locations.add(Error.Location(line, column))
                            }
                            reader.endArray()
                        }
                    }
                    "path" -> {
                        if (reader.peek() == JsonReader.Token.NULL) {
                            reader.nextNull().run { paths = null }
                        } else {
                            paths = mutableListOf()
                            reader.beginArray()
                            while (reader.hasNext()) {
                                // Numeric path segments become Int, and both NUMBER and LONG
                                // tokens go through nextInt. Anything else is read as a string, so
                                // ["users", 0, "name"] becomes the list users, 0, name.
                                when (reader.peek()) {
                                    JsonReader.Token.NUMBER ->
                                        paths.add(reader.nextInt())
                                    JsonReader.Token.LONG ->
                                        paths.add(reader.nextInt())
                                    else ->
                                        paths.add(reader.nextString()!!)
                                }
                            }
                            reader.endArray()
                        }
                    }
                    "extensions" ->
                        extensions = reader.readAny() as? Map<String, Any?>
                    else -> {
                        // The map is created lazily, so attributes stays null when no unknown key
                        // appears. A repeated key overwrites its earlier value. For example,
                        // {"message":"x","code":5} yields Error("x", null, null, null, {code=5}).
                        if (attributes == null) {
                            attributes = mutableMapOf()
                        }
                        attributes[name] =
                            reader.readAny()
                    }
                }
            }
            reader.endObject()
            errors.add(Error(
                message,
                locations,
                paths,
                extensions,
                attributes
            ))
        }
        reader.endArray()
        return errors
    }
}
