/*
 * Retrofit service that downloads a file from a URL given at call time, streaming the raw response
 * body.
 */
package com.fenrolor.sfml.customFonts.retrofit;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface IFontService {

    @GET
    @Streaming
    Call<ResponseBody> downloadFileWithDynamicUrlSync(@Url String fileUrl);

}
