/*
 * Turns a response into an AdditionalInfo. When the success status rule matches, it sends the
 * success callback, keeps only NOOP-formatted success data rules, extracts each rule's string from
 * the parsed JSON and routes it to the Builder setter chosen by the rule's dataFieldType. The
 * rules, parsed JSON and gson it reads come from MetaInfoProcessor members, not from the method's
 * arguments.
 */
package fines.di2

import app.checkout.SdkPreferences
import com.google.gson.Gson
import com.yandex.money.api.time.Iso8601Format
import okhttp3.OkHttpClient
import ru.quasano.sdk.fines.data.photo.DataFormat
import ru.quasano.sdk.fines.data.photo.MetaInfoProcessor
import ru.quasano.sdk.fines.data.photo.TemplateParam

class AdditionalInfoProcessor(
        httpClient: OkHttpClient, gson: Gson, preference: SdkPreferences
) : MetaInfoProcessor<AdditionalInfo>(
        httpClient, gson, preference) {
    // Fills an AdditionalInfo from the NOOP-formatted data fields of a successful response
    fun buildAdditionalInfo( requestRules : RequestRules, params : Map<TemplateParam, String> ) : AdditionalInfo {
        val success = rules.success
        val additionalInfoBuilder = AdditionalInfo.Builder()
        // If the status does not match, no setter runs and an AdditionalInfo with every field null
        // is returned.
        if (matchesStatus(success.statusRule)) {
            // The callback is sent with all success data rules, including non-NOOP ones, before
            // any field is extracted.
            sendCallback(success.callback, success.dataRules)
            success.dataRules
                    .filter { dataRule -> dataRule.format == DataFormat.NOOP }
                    .forEach { dataRule ->
                        val value = extractString(jsonObject, dataRule.dataFieldPath)
                        // Unknown field types match no branch and are ignored. A repeated type
                        // overwrites the earlier value, so the last rule wins. Coordinates are
                        // parsed by Gson, so "55.75" becomes 55.75 and a null value stays null.
                        // offenseDateTime uses value!!, which throws NullPointerException when
                        // nothing was extracted.
                        when (dataRule.dataFieldType) {
                            "offenseLocation" -> additionalInfoBuilder.setLocation(value)
                            "longitude" -> additionalInfoBuilder.setLongitude( gson.fromJson(value, Double::class.java))
                            "offenseDateTime" -> additionalInfoBuilder.setDate(Iso8601Format.parse(value!!).toDate())
                            "articleCode" -> additionalInfoBuilder.setArticle(value)
                            "latitude" -> additionalInfoBuilder.setLatitude(gson.fromJson(value, Double::class.java))
                            "articleCodeWithDetails" -> additionalInfoBuilder.setArticleCodeWithDetails(value)
                        }
                    }
        }
        return additionalInfoBuilder.build()
    }
}
