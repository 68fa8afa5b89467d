package com.eldenex.logic.rest.service

import com.eldenex.entity.inmart.TOffer
import ju.n_2
import retrofit2.http.GET
import retrofit2.http.Query

interface InmartService {
    /**
     * Page size is fixed at 200 in the path; Retrofit appends sort, keywords and categories after
     * it.
     */
    @GET("offers?limit=200")
    fun getOfferBySearch(
        @Query("sort") sort: String,
        @Query("keywords") keywords: String,
        @Query("categories") categories: String
    ): n_2<List<TOffer>>
}
