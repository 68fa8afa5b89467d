package json

import com.google.gson.Gson

/** This value as JSON text (Gson), as a navigation route carries it. */
fun Any.toJson(): String = Gson().toJson(this)
