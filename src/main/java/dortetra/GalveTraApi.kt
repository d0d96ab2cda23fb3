/*
 * Retrofit endpoint for paged bonus history; a null header or cursor is left out of the request.
 */
package dortetra

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface GalveTraApi {

    @GET("bonus-history")
    fun fetchGalveTra(
        @Header("Authorization") header: String?,
        @Query("after") nextId: String?,
        @Query("limit") pageSize: Int
    ): Call<GalveTraResponse>
}
