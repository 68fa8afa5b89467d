/*
 * Builds a UTM query suffix. The given value becomes utm_campaign, while the source and medium are
 * fixed.
 */
package app.preferences

object UtmLinks {

    val utmSuffixBuilder: (from: String) -> String =
        UtmSuffixAction

    private object UtmSuffixAction: (String) -> String {
        override fun invoke(from: String) =
            "?utm_source=native_app&utm_campaign=$from&utm_medium=app"
    }
}
