package api.factories

import app.annotations.a_2
import app.annotations.i_2
import app.annotations.o_2
import ru.quasano.sdk.fines.data.migration.savedbankcardmigration.BindSavedCardRequest
import ru.quasano.sdk.fines.data.migration.savedbankcardmigration.BindSavedCardResponse
import rx.Single

interface MigrateCardApi {

    /**
     * Posts the request with the money token passed as the raw Authorization header value.
     */
    @o_2("api/bind-saved-card")
    fun bindSavedCard(
        @i_2("Authorization") moneyToken: String,
        @a_2 request: BindSavedCardRequest
    ): Single<BindSavedCardResponse>
}
