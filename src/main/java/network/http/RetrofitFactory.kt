/*
 * Builds a Retrofit instance on the given base URL and OkHttp client, decoding bodies with the
 * supplied Gson converter and letting service methods return RxJava 3 types.
 */
package network.http

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory

object RetrofitFactory {
    /**
     * Retrofit rejects a base URL whose path does not end in a slash.
     */
    fun createRetrofit(
        baseUrl: String,
        client: OkHttpClient,
        gsonConverterFactory: GsonConverterFactory
    ): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addConverterFactory(gsonConverterFactory)
        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        .build()

}
