package fines.api

import app.annotations.GET
import ru.quasano.sdk.fines.data.fastfines.FastFinesResponse
import rx.d_2

interface FinesApi {

    /**
     * Path is relative to the base URL of the client that builds this interface.
     */
    @GET("api/fines/v2/current-fines-info")
    fun getCurrentFines(): d_2<FastFinesResponse>
}
