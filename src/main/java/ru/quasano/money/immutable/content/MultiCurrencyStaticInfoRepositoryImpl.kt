/*
 * Serves multi-currency descriptions from a JSON copy kept in SharedPreferences under the
 * "multicurrency" key, and refreshes that copy from the content API. Both methods run on the
 * injected IO dispatcher. Reads never touch the network: they decode the cached JSON, or else
 * build built-in descriptors from string resources. Until a successful refresh has stored a copy,
 * fetchContent returns those defaults.
 */
package ru.quasano.money.immutable.content

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import content.ContentStrings
import content.ContentApi
import content.ContentSource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import api.result.Outcome
import ru.quasano.money.immutable.content.model.MultiCurrencyDescriptionType
import staticinfo.MultiCurrencyDescriptor
import app.content.MultiCurrencyResponse

/**
 * Repository for multi-currency descriptions: fetchContent reads the copy cached in SharedPreferences,
 * fetchContentResponse refreshes that copy from ContentApi.
 */
class MultiCurrencyStaticInfoRepositoryImpl(
    private val context: Context,
    private val staticContentApi: ContentApi,
    private val sp: SharedPreferences,
    private val gson: Gson,
    private val ioDispatcher: CoroutineDispatcher
) : ContentSource {

    /**
     * Decoding happens inside runCatching, and any exception sends control to getOrElse, so the
     * caller gets either the cached response or the defaults. For example, with no stored value,
     * getString returns null, Gson returns null, and checkNotNull throws IllegalStateException,
     * which yields the eight defaults.
     */
    override suspend fun fetchContent(): MultiCurrencyResponse = withContext(ioDispatcher) {
        // A corrupted or incompatible cached string makes Gson throw a syntax error here. That
        // error is swallowed and replaced by the defaults, so decoding never surfaces an exception
        // to the caller.
        kotlin.runCatching {
            // Gson yields null when nothing is cached yet; that also falls back to the defaults
            checkNotNull(gson.fromJson(sp.getString("multicurrency", null),
                MultiCurrencyResponse::class.java))
        }.getOrElse {
            // There are eight fallback descriptors, one per description type, in a fixed order.
            // Each is resolved through context.getString on every fallback, so the text follows
            // the context's current resources. The informer entry has only a title resource, so
            // its body is an empty string.
            MultiCurrencyResponse(
                listOf(
                    MultiCurrencyDescriptor(
                        contentId = MultiCurrencyDescriptionType.CARD_SELECT_CURRENCY,
                        title = context.getString(ContentStrings.multi_currency_title),
                        body = context.getString(ContentStrings.multi_currency_subtitle)
                    ),
                    MultiCurrencyDescriptor(
                        contentId = MultiCurrencyDescriptionType.CARD_SELECT_RUB,
                        title = context.getString(ContentStrings.rubles_only_title),
                        body = context.getString(ContentStrings.rubles_only_subtitle)
                    ),
                    MultiCurrencyDescriptor(
                        contentId = MultiCurrencyDescriptionType.MULTI_CURRENCY_PACKAGE,
                        title = context.getString(ContentStrings.package_dialog_content_title_1),
                        body = context.getString(ContentStrings.package_dialog_content_subtitle_1)
                    ),
                    MultiCurrencyDescriptor(
                        contentId = MultiCurrencyDescriptionType.WALLET_PACKAGE,
                        title = context.getString(ContentStrings.package_dialog_content_title_2),
                        body = context.getString(ContentStrings.package_dialog_content_subtitle_2)
                    ),
                    MultiCurrencyDescriptor(
                        contentId = MultiCurrencyDescriptionType.MULTI_CURRENCY_INFORMER,
                        title = context.getString(ContentStrings.multi_currency_available_informer_title),
                        body = ""
                    ),
                    MultiCurrencyDescriptor(
                        contentId = MultiCurrencyDescriptionType.MULTI_CURRENCY_PACKAGE_TOUR_FIRST,
                        title = context.getString(ContentStrings.tour_package_dialog_content_title_1),
                        body = context.getString(ContentStrings.tour_package_dialog_content_subtitle_1)
                    ),
                    MultiCurrencyDescriptor(
                        contentId = MultiCurrencyDescriptionType.MULTI_CURRENCY_PACKAGE_TOUR_SECOND,
                        title = context.getString(ContentStrings.tour_package_dialog_content_title_2),
                        body = context.getString(ContentStrings.tour_package_dialog_content_subtitle_2)
                    ),
                    MultiCurrencyDescriptor(
                        contentId = MultiCurrencyDescriptionType.MULTI_CURRENCY_PACKAGE_TOUR_THIRD,
                        title = context.getString(ContentStrings.tour_package_dialog_content_title_3),
                        body = context.getString(ContentStrings.tour_package_dialog_content_subtitle_3)
                    )
                )
            )
        }
    }

    /**
     * Returns the API outcome unchanged; the cache changes only on success, so a failed refresh
     * keeps the last good copy for fetchContent.
     */
    override suspend fun fetchContentResponse(): Outcome<MultiCurrencyResponse> = withContext(ioDispatcher){
        // Exceptions thrown by the API call are not caught here and propagate to the caller. Only
        // the returned Outcome is inspected.
        val configLoadingResult = staticContentApi.getMulticurrency()
        // Only Success touches storage. The whole response value is serialized with the same Gson
        // instance, so fetchContent can decode it back into the same MultiCurrencyResponse type.
        when (configLoadingResult) {
            is Outcome.Success -> {
                // The key must match the one fetchContent reads. apply() writes asynchronously, so a
                // fetchContent call right after may still see the old value.
                sp.edit()
                    .putString("multicurrency", gson.toJson(configLoadingResult.value))
                    .apply()
            }
            is Outcome.Failure -> {
                // Do nothing
            }
        }
        // The outcome is handed back untouched, so callers decide what success or failure means
        // for them.
        return@withContext configLoadingResult
    }
}
