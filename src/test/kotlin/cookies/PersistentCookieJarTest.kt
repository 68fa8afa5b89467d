package cookies

import okhttp3.Cookie
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class PersistentCookieJarTest {
    private val url = "https://shop.example.com/api/cart".toHttpUrl()

    @Test
    fun newerCookieOfSameNameReplacesOlderAndOnlyMatchingHostGetsIt() {
        val jar = PersistentCookieJar()
        jar.saveFromResponse(url, listOf(Cookie.parse(url, "session=a; Path=/")!!))
        jar.saveFromResponse(url, listOf(Cookie.parse(url, "session=b; Path=/")!!))

        val sent = jar.loadForRequest("https://shop.example.com/api/orders".toHttpUrl())
        assertEquals(listOf("b"), sent.map { it.value })
        assertTrue(jar.loadForRequest("https://other.example.org/".toHttpUrl()).isEmpty())
    }

    @Test
    fun expiredCookieIsDroppedAndClearForgetsAll() {
        val jar = PersistentCookieJar()
        jar.saveFromResponse(url, listOf(
            Cookie.parse(url, "old=x; Path=/; Max-Age=0")!!,
            Cookie.parse(url, "keep=y; Path=/")!!
        ))
        assertEquals(listOf("keep"), jar.loadForRequest(url).map { it.name })
        jar.clear()
        assertTrue(jar.loadForRequest(url).isEmpty())
    }
}
