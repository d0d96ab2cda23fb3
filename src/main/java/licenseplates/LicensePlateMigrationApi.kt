/*
 * Retrofit declaration that POSTs an optional LicensePlateInfo body to save a plate. It sends the
 * passport authorization token and the instance id as headers and yields a Completable with no
 * result value.
 */
package licenseplates

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import rx.Completable

interface LicensePlateMigrationApi {

    @POST("api/fines/v2/save-license-plate")
    fun saveLicensePlate(
            @Header("PassportAuthorization") token: String,
            @Header("Instance-Id") instanceId: String,
            @Body request: LicensePlateInfo?): Completable
}
