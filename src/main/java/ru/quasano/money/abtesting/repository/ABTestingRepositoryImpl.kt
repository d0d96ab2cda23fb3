/*
 * Fetches experiment assignments from the marketing API on the IO dispatcher, sending the stored
 * ETag and the installation id. On success it saves the response ETag and the key-to-result map
 * into the ExperimentStore. An API error, or any thrown exception, becomes Outcome.Failure with
 * TechnicalFailure2, and exceptions are also logged.
 */
package ru.quasano.money.abtesting.repository

import abtesting.AbTestingRepository
import account.prefs.AppPreferences
import api.error.TechnicalFailure2
import api.result.Outcome
import app.experiments.ExperimentStore
import app.logging.YooLogger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import ru.evtatia.sdk.wallet_api_marketing_specification.api.MarketingApi

/**
 * Impl. of the AbTestingRepository
 */
class ABTestingRepositoryImpl(
    private val abTestingLocalSource: ExperimentStore,
    private val marketingApi: MarketingApi,
    private val ioDispatcher: CoroutineDispatcher,
    private val prefs: AppPreferences
) : AbTestingRepository {

    private val experimentNames = listOf(
        "PriroFenIndie",
        "WalletQr",
        "ButtonCatalogPaymentsIndie",
    ).filter { it.isNotEmpty() }

    override suspend fun syncABExperimentsData(names: List<String>?): Outcome<Unit> = withContext(ioDispatcher) {
        try {
            val etag = abTestingLocalSource.getEtag().orEmpty()
            val installationId = prefs.installationIdentifierPreference().value.orEmpty()
            // Without explicit names all known experiments are requested
            val namesToRequest = if (names.isNullOrEmpty()) experimentNames else names

            // An empty ETag or installation id is sent as an empty string rather than being
            // omitted.
            val response = marketingApi.experimentsResultsGet(namesToRequest, installationId, etag)
            // When the ETag header is missing, an empty string is stored, and the next sync then
            // sends an empty ETag. If several results share a key, associate keeps the last one.
            // With ABTestingLocalSourceImpl, the saved map replaces the whole stored map, so
            // experiments that are absent from this response are dropped.
            response.fold(
                onSuccess = { result, headers ->
                    abTestingLocalSource.setEtag(headers.header("ETag").orEmpty())
                    abTestingLocalSource.saveExperiments(result.results.associate { it.key to it.result })

                    Outcome.Success(Unit)
                },
                onError = {
                    Outcome.Failure(TechnicalFailure2())
                }
            )
        } catch (e: Exception) {
            YooLogger.error(TAG, "Experiments loading failed", e)
            Outcome.Failure(TechnicalFailure2())
        }
    }

    private companion object {
        private val TAG = ABTestingRepositoryImpl::class.java.name
    }
}
