package collections

/**
 * Builds the events map of an analytics event: each name is a key without a value.
 */
object CollectionsUtil {
    @JvmStatic
    fun of(vararg events: String): HashMap<String, Any?> =
        events.associateWithTo(HashMap()) { null }
}
