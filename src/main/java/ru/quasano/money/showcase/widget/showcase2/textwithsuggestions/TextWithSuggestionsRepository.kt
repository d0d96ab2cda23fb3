/*
 * Fetches suggestions over HTTP and turns the JSON reply into SuggestionItem objects. Each call
 * puts the query into a URL builder that is built once and reused, sends a blocking request with
 * the account's bearer token, then parses the items array. A non-success status, a missing body, a
 * thrown exception or malformed JSON all end as Outcome.Failure with TechnicalFailure. When label
 * names are configured, matching fields of each suggestion are joined into its label.
 */
package ru.quasano.money.showcase.widget.showcase2.textwithsuggestions

import account.AccountProvider
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import api.error.TechnicalFailure
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Request
import okhttp3.OkHttpClient
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import api.result.Outcome

class TextWithSuggestionsRepository(
        private val client: OkHttpClient,
        private val suggestionsUrl: String,
        private val suggestionAdditionalLabels: List<String>,
        private val accountProvider: AccountProvider
) : SuggestionsSource {
    /**
     * Built on first use; suggestionsUrl must parse as an http or https URL, otherwise
     * requireNotNull throws.
     */
    private val urlBuilder: HttpUrl.Builder by lazy {
        requireNotNull(suggestionsUrl.toHttpUrlOrNull()?.newBuilder())
    }

    override fun findSuggestions(query: String): Outcome<List<SuggestionItem>> {
        // The reused builder still holds the previous call's query, so it is removed before the
        // new one is set.
        urlBuilder.removeAllQueryParameters(QUERY)
        urlBuilder.setQueryParameter(QUERY, query)
        val request = Request.Builder()
                .url(urlBuilder.toString())
                .addHeader("Authorization", "Bearer ${accountProvider.account!!.accessToken}")
                .build()
        return try {
            // Runs the call synchronously on the caller's thread, which is why the presenter
            // invokes this from its background executor.
            val response = FirebasePerfOkHttpClient.execute(client.newCall(request))
            if (response.isSuccessful) {
                val stringResponse = response.body?.string()
                if (stringResponse != null) {
                    parseSuggestions(stringResponse)
                } else {
                    Outcome.Failure(TechnicalFailure())
                }
            } else {
                response.close()
                Outcome.Failure(TechnicalFailure())
            }
        } catch (e: Exception) {
            Outcome.Failure(TechnicalFailure())
        }
    }

    private fun parseSuggestions(response: String): Outcome<List<SuggestionItem>> {
        val items = mutableListOf<SuggestionItem>()
        try {
            val jsonRoot = JSONObject(response)
            // A wrong element type throws ClassCastException, not JSONException. It escapes
            // parseSuggestions but is caught by the Exception handler in findSuggestions, so it
            // still yields Failure.
            val jsonSuggestions = jsonRoot.get(ITEMS) as JSONArray
            for (i in 0 until jsonSuggestions.length()) {
                val jsonSuggestion = jsonSuggestions.get(i) as JSONObject
                val suggestion = jsonSuggestion.getString(SUGGESTION)
                val data = jsonSuggestion.getJSONObject(DATA)
                // The label is null when no names are configured, but it may be an empty string
                // when none of them match.
                val label =
                        if (suggestionAdditionalLabels.isEmpty()) null
                        else extractAdditionalLabels(jsonSuggestion)
                val suggestionInfo = SuggestionItem(suggestion, data, label)
                items.add(suggestionInfo)
            }
            return Outcome.Success(items)
        } catch (e: JSONException) {
            return Outcome.Failure(TechnicalFailure())
        }
    }

    private fun extractAdditionalLabels(jsonSuggestion: JSONObject): String {
        val labels = mutableListOf<String>()
        val jsonKeys = jsonSuggestion.names() ?: return labels.joinToString()
        suggestionAdditionalLabels.forEach { name ->
            for (i in 0 until jsonKeys.length()) {
                val key = jsonKeys.get(i) as String
                // Names match keys case-insensitively, and a match counts only if it is not the
                // last key returned by names(). For example, names [region] with keys [suggestion,
                // region, data] add the region value.
                if (name.equals(key, ignoreCase = true) && i < jsonKeys.length() - 1) {
                    val additionalString = jsonSuggestion.getString(key)
                    labels.add(additionalString)
                }
            }
        }
        // Values are joined with ", ", so labels [Kazan, 420] become "Kazan, 420".
        return labels.joinToString()
    }

    companion object {
        private const val SUGGESTION: String = "suggestion"
        private const val DATA: String = "data"
        private const val ITEMS: String = "items"
        private const val QUERY: String = "query"
    }

}
