/*
 * Supplies multicurrency content, either plain or wrapped in an Outcome.
 */
package content

import api.result.Outcome
import app.content.MultiCurrencyResponse

interface ContentSource {
    suspend fun fetchContent(): MultiCurrencyResponse

    suspend fun fetchContentResponse(): Outcome<MultiCurrencyResponse>
}
