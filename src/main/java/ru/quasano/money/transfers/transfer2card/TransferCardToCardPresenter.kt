/*
 * Sets up the shared transfer-to-card presenter for card-to-card transfers. It passes a card
 * provider supplier that always yields null and a null informer config, so neither applies here.
 * It narrows the transfer options to bank cards and names its analytics events with the c2c
 * prefix. The other dependencies are handed to the base class unchanged.
 */
package ru.quasano.money.transfers.transfer2card

import account.AccountProvider
import app.common.action.Runners
import wallet.api.services.ProfileRepository
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.analytics.events.parameters.EventParameter
import ru.quasano.money.analytics.events.parameters.ReferrerInfo
import ru.quasano.money.transfers.api.model.TransferOption
import ru.quasano.money.transfers.api.model.TransferOptionBankCard
import ru.quasano.money.transfers.api.model.TransferOptionLinkedBankCard
import ru.quasano.money.transfers.repository.TransferApiRepositoryImpl
import ru.evtatia.sdk.yooprofiler.YooProfiler
import transfer2card.di.TransferToCardView

class TransferCardToCardPresenter(
    view: TransferToCardView,
    profileApiRepository: ProfileRepository,
    getRecipientCardNumber: () -> String,
    transferApiRepository: TransferApiRepositoryImpl,
    profiler: YooProfiler,
    accountProvider: AccountProvider,
    private val sendAnalytics: (AnalyticsEvent) -> Unit,
    referrerInfo: ReferrerInfo,
    executors: Runners,
) : TransferToCardPresenter(
    view,
    getRecipientCardNumber,
    { null },
    transferApiRepository,
    profileApiRepository,
    profiler,
    accountProvider,
    sendAnalytics,
    null,
    referrerInfo,
    executors,
) {

    // Card-to-card transfers only offer bank card sources
    override fun mapTransferOptions(values: List<TransferOption>): List<TransferOption> {
        // Builds a new list and keeps the input order: for example, [linked card, wallet option,
        // bank card] becomes [linked card, bank card]. An empty or all-other input yields an empty
        // list.
        return ArrayList<TransferOption>().also { list ->
            for (option in values) {
                // Any TransferOption that is neither subtype is skipped.
                if (option !is TransferOptionBankCard && option !is TransferOptionLinkedBankCard) continue
                list.add(option)
            }
        }
    }

    // Here form setup does nothing but send the c2c screen event.
    override fun initializeForm() {
        sendAnalytics(AnalyticsEvent("catalog.transfers.c2c"))
    }

    // One event name covers every entry method; the caller's parameter tells them apart.
    override fun trackCardEntry(eventParameter: EventParameter) {
        sendAnalytics(
            AnalyticsEvent("catalog.transfers.c2c.tapNext")
                .addParameter(eventParameter)
        )
    }
}
