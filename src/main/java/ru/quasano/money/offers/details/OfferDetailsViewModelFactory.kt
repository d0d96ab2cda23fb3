/*
 * Builds the offer details view model on request. It wires a command executor over the offer
 * repository and prepares a command that loads the offer's details and turns the outcome into an
 * OfferDetailsEvent. It passes these to d together with a Progress state, the effects handler and
 * the app dispatchers. The result is cast to the requested class, which must be g_2.
 */
package ru.quasano.money.offers.details

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import account.AccountProvider
import analytics4.AnalyticsListener
import api.result.Outcome
import i6.AppDispatchers
import offers.command2.OfferCommands
import offers.command2.OfferCommandExecutor
import offers.command2.OfferCommandsRunner
import app.offers.model.OfferScreenModel.IDDomainModel
import ru.quasano.money.offers.details.domain.OfferDetailsBusinessLogic
import ru.evtatia.sdk.march.d
import ru.evtatia.sdk.march.g_2
import repository.OfferApiRepository
import effects.OfferDetailsEffects

class OfferDetailsViewModelFactory(
    private val offerIntent: OfferIntent,
    private val readonlyMode: Boolean,
    private var needToSendAnalytics: Boolean,
    private val referrerInfoBundle: Bundle?,
    private val accountProvider: AccountProvider,
    private val offerApiRepository: OfferApiRepository,
    private val analyticsSender: AnalyticsListener
) : ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Only g_2 may be requested; any other class fails here with IllegalStateException before
        // anything is built.
        check(modelClass == g_2::class.java)
        val commandExecutor = OfferCommandExecutor<OfferDetailsEvent>(
                accountUid =  { accountProvider.account!!.accountId },
                offerApiRepository = offerApiRepository)
        // Commands emitted by the feature go through this runner, which is passed below as
        // commandProcessor.
        val executor = OfferCommandsRunner(commandExecutor)
        // A Success becomes OfferLoaded with the loaded offer; any other outcome is cast to
        // Failure and reported as Error with its error.
        val initCommands = OfferCommands.LoadOfferDetailsCommand(offerIntent.offer.campaignId) {
            if (it is Outcome.Success) {
                OfferDetailsEvent.OfferLoaded(it.value)
            } else {
                OfferDetailsEvent.Error((it as Outcome.Failure).error)
            }
        }

        // The initial triple pairs a Progress state, keyed by campaign, impression, source place
        // and read-only flag, with the load command, so loading starts immediately; the third slot
        // is null.
        val viewModel = d(
                name = "OfferDetailsFeature",
                initial = Triple(
                        OfferDetailsState.Progress(
                                idDomainModel = IDDomainModel(
                                        campaignId = offerIntent.offer.campaignId,
                                        impressionId = offerIntent.impressionId,
                                        place = offerIntent.source,
                                        readonlyMode = readonlyMode
                                )
                        ),
                        initCommands,
                        null),
                logic = OfferDetailsEffects(
                        offerDetailsBusinessLogic = OfferDetailsBusinessLogic(),
                        analyticsSender = analyticsSender,
                        needToSendAnalytics = needToSendAnalytics,
                        referrerBundleInfo = referrerInfoBundle,
                        offerIntent,
                        offerApiRepository
                ),
                commandProcessor = executor::runCommand,
                ioDispatcher = AppDispatchers.a(),
                defaultDispatcher = AppDispatchers.b()
        )

        return (viewModel as T)
    }

    companion object
}
