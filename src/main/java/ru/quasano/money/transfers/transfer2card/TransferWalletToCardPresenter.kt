/*
 * Sets up the shared transfer-to-card presenter for transfers from the wallet. Unlike the
 * card-to-card variant, it forwards the caller's card provider supplier and informer config
 * supplier. It offers every transfer option unchanged and names its analytics events with the w2c
 * prefix.
 */
package ru.quasano.money.transfers.transfer2card

import account.AccountProvider
import app.common.action.Runners
import wallet.api.services.ProfileRepository
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.analytics.events.parameters.EventParameter
import ru.quasano.money.analytics.events.parameters.ReferrerInfo
import ru.quasano.money.remoteconfig.model.TransferToCardInformerConfig
import ru.quasano.money.transfers.api.model.TransferOption
import ru.quasano.money.transfers.repository.TransferApiRepositoryImpl
import ru.evtatia.sdk.yooprofiler.YooProfiler
import transfer2card.di.TransferToCardView

class TransferWalletToCardPresenter(
    view: TransferToCardView,
    profileApiRepository: ProfileRepository,
    getRecipientCardNumber: () -> String,
    getCardProvider: () -> String?,
    transferApiRepository: TransferApiRepositoryImpl,
    profiler: YooProfiler,
    accountProvider: AccountProvider,
    private val sendAnalytics: (AnalyticsEvent) -> Unit,
    referrerInfo: ReferrerInfo,
    executors: Runners,
    transferToCardInformerConfig: () -> TransferToCardInformerConfig?
) : TransferToCardPresenter(
    view, getRecipientCardNumber, getCardProvider, transferApiRepository, profileApiRepository, profiler,
    accountProvider, sendAnalytics, transferToCardInformerConfig, referrerInfo, executors
) {

    /**
     * Returns the same list instance, with no filtering or copying, so every source type stays
     * available.
     */
    override fun mapTransferOptions(values: List<TransferOption>): List<TransferOption> {
        return values
    }

    /**
     * Form setup only sends the w2c screen event.
     */
    override fun initializeForm() {
        sendAnalytics(AnalyticsEvent("catalog.transfers.w2c"))
    }

    /**
     * The event name is the same for every entry method; the added parameter tells them apart.
     */
    override fun trackCardEntry(eventParameter: EventParameter) {
        sendAnalytics(
            AnalyticsEvent("catalog.transfers.w2c.tapNext")
                .addParameter(eventParameter)
        )
    }
}
