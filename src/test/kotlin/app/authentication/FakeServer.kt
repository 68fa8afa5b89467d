package app.authentication

import app.contract.Labeled
import app.featureflag.FeatureFlagRepository
import com.eldenex.feature.authentication.data.service.AuthenticationService
import com.eldenex.feature.authentication.data.service.UserService
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import stubs.server.StubServer
import retrofit2.converter.gson.GsonConverterFactory
import java.lang.reflect.Proxy

/**
 * The app's account services for tests: against the stand-in server in stubs/ (no [answer]), or
 * with [answer] giving status and JSON body for each request where a test needs a set reply.
 */
class FakeServer(private val answer: ((path: String, request: Request) -> Pair<Int, String>)? = null) {
    val bodies = mutableListOf<String>()

    val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(if (answer == null) "http://127.0.0.1:${StubServer.start(0)}/" else "http://localhost/")
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request()
            request.body?.let { bodies += Buffer().also(it::writeTo).readUtf8() }
            val reply = answer ?: return@addInterceptor chain.proceed(request)
            val (code, body) = reply(request.url.encodedPath, request)
            Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(code).message("")
                .body(body.toResponseBody("application/json".toMediaType())).build()
        }.build())
        .addConverterFactory(GsonConverterFactory.create()).build()

    val sessions = EldeNexAuthenticationRepository(
        RuntimeEnvironment.getApplication(),
        retrofit.create(AuthenticationService::class.java),
        retrofit.create(UserService::class.java),
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(FeatureFlagRepository::class.java)) { _, _, _ ->
            error("no flag is read")
        } as FeatureFlagRepository,
        object : Labeled { override val label = "" }
    )
}
