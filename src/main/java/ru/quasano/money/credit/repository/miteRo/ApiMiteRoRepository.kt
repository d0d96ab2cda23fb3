package ru.quasano.money.credit.repository.miteRo

import api.error.TechnicalFailure
import api.result.Outcome
import app.credits.CreditsApi
import miteRo.MiteRoDetails
import miteRo.MiteRoExtendedInfo
import miteRo.MiteRoInfo
import retrofit2.Call
import ru.quasano.money.client.api.errors.exception.execute
import ui.providers.StateProvider

/**
 * Reads the POS credit through [CreditsApi]. Each state runs its request synchronously when it is
 * read, so callers read it off the main thread; the first credit of the response is the one
 * returned.
 */
class ApiMiteRoRepository(
    private val api: CreditsApi
) : StateProvider {

    override val refreshState: Outcome<MiteRoInfo>
        get() = firstItem(api.getCreditInfo()) { it.items }

    override val listState: Outcome<MiteRoExtendedInfo>
        get() = firstItem(api.getCreditInfoWithHistory()) { it.items }

    override val detailState: Outcome<MiteRoDetails>
        get() = firstItem(api.getCreditInfoWithDocuments()) { it.items }

    /**
     * An unsuccessful response, or one without any credit, becomes TechnicalFailure; exceptions
     * are mapped by [execute].
     */
    private fun <R, T> firstItem(call: Call<R>, items: (R) -> Array<T>?): Outcome<T> {
        return execute {
            val response = call.execute()
            val item = response.body()?.let(items)?.firstOrNull()
            if (response.isSuccessful && item != null) {
                Outcome.Success(item)
            } else {
                Outcome.Failure(TechnicalFailure())
            }
        }
    }
}
