package app.datastore

import android.content.SharedPreferences
import com.google.gson.Gson

/**
 * Saves an object as JSON string into SharedPreferences.
 *
 * @param gson The Gson instance used for serialization.
 * @param key  The key to store the value under.
 * @param data The object to serialize and store.
 */
fun <T> SharedPreferences.putJson(
    gson: Gson,
    key: String?,
    data: T,
) {
    val editor = edit()
    val json = gson.toJson(data)
    editor.putString(key, json)
    // commit blocks the calling thread until the write is on disk, so avoid calling this on the
    // main thread.
    editor.commit() // synchronous save
}

/**
 * Saves a string value into SharedPreferences.
 *
 * @param key   The key to store the value under.
 * @param value The string to store.
 */
fun SharedPreferences.putString(key: String?, value: String?) {
    val editor = edit()
    editor.putString(key, value)
    // Synchronous like putJson; a null value removes the key in SharedPreferences.
    editor.commit() // synchronous save
}
