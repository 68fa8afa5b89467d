// Stand-in for franmontiel's PersistentCookieJar (not served): an in-memory OkHttp CookieJar with the members the app calls.
package cookies

import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

/**
 * Cookie jar of the app's HTTP client. Keeps every cookie the server sets (one per name, domain and path,
 * a newer one replacing the older), drops expired ones and sends back those that match the request's URL.
 */
class PersistentCookieJar : CookieJar {

    private val cookies = LinkedHashMap<String, Cookie>()

    @Synchronized
    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        for (cookie in cookies) {
            this.cookies[key(cookie)] = cookie
        }
    }

    @Synchronized
    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        val now = System.currentTimeMillis()
        val iterator = cookies.values.iterator()
        val result = ArrayList<Cookie>()
        while (iterator.hasNext()) {
            val cookie = iterator.next()
            if (cookie.expiresAt < now) {
                iterator.remove()
            } else if (cookie.matches(url)) {
                result.add(cookie)
            }
        }
        return result
    }

    /** Forgets every cookie (sign-out). */
    @Synchronized
    fun clear() {
        cookies.clear()
    }

    private fun key(cookie: Cookie): String =
        (if (cookie.secure) "https" else "http") + "://" + cookie.domain + cookie.path + "|" + cookie.name
}
