package app.web

object UrlUtils {
    /** The page at [path] on the site at [baseUrl], with one slash between them. */
    fun generateUrl(baseUrl: String, path: String?): String =
        baseUrl.trimEnd('/') + "/" + path.orEmpty().trimStart('/')
}
