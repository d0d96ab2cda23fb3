/*
 * Retrofit interface for two GET endpoints that take the same Instance-Id header and requestId and
 * billId queries, and both emit a PhotoApiResponse as an RxJava Single.
 */
package fines.di2

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query
import rx.Single

interface PhotoApi {

    @GET("api/fines/v2/photos/providers")
    fun fetchPhotoProviders(
        @Header("Instance-Id") instanceId: String,
        @Query("requestId") requestId: String,
        @Query("billId") billId: String
    ): Single<PhotoApiResponse>

    @GET("api/fines/v2/additional-data/providers")
    fun fetchAdditionalDataProviders(
        @Header("Instance-Id") instanceId: String,
        @Query("requestId") requestId: String,
        @Query("billId") billId: String
    ): Single<PhotoApiResponse>
}
