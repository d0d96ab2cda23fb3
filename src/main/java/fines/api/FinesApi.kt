/*
 * Declares a Retrofit GET endpoint that returns current fines as an RxJava Single.
 */
package fines.api

import retrofit2.http.GET
import ru.quasano.sdk.fines.data.fastfines.FastFinesResponse
import rx.Single

interface FinesApi {

    @GET("api/fines/v2/current-fines-info")
    fun getCurrentFines(): Single<FastFinesResponse>
}
