/*
 * Declares the Retrofit endpoint that POSTs a BindSavedCardRequest to api/bind-saved-card,
 * relative to the factory's base URL. It sends moneyToken as given in the Authorization header and
 * returns a Single.
 */
package api.factories

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import ru.quasano.sdk.fines.data.migration.savedbankcardmigration.BindSavedCardRequest
import ru.quasano.sdk.fines.data.migration.savedbankcardmigration.BindSavedCardResponse
import rx.Single

interface MigrateCardApi {

    @POST("api/bind-saved-card")
    fun bindSavedCard(
        @Header("Authorization") moneyToken: String,
        @Body request: BindSavedCardRequest
    ): Single<BindSavedCardResponse>
}
