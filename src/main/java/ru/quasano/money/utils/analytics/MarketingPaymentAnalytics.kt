/*
 * Builds marketing analytics events for a completed payment and passes each one to a
 * caller-supplied callback. sendMarketingAnalytics collects events in a fixed order: form-type
 * events, an optional wallet-to-wallet event, one-time first-payment events, and last the showcase
 * event, with nulls dropped. The first-payment events are gated by two flags in AppPreferences,
 * and each flag is cleared when its event is added. The wallet helpers let callers work out the
 * isWalletToWalletEvent argument.
 */
package ru.quasano.money.utils.analytics

import analytics5.PaymentEventData
import account.prefs.AppPreferences
import app.transfer.model.Recipient
import app.transfer.model.RecipientRepeatTransfer
import app.transfer.model.RecipientWallet
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.transfers.api.model.RecipientInfo
import ru.quasano.money.transfers.api.model.WalletRecipientInfo
import java.math.BigDecimal

private val battleNetScids by lazy {
    listOf(
        64896L,
        64911L,
        64921L,
        64922L
    )
}

/**
 * Compared with >= through BigDecimal.compareTo, which ignores scale, so an amount of 300 or
 * 300.00 qualifies.
 */
private val firstPaymentAmountThreshold = BigDecimal(300)

fun isWalletToWallet(
    recipient: Recipient?,
    recipientInfo: RecipientInfo?,
    source: String?
): Boolean {
    // Both conditions must hold, so a RecipientWallet paid from source "card" returns false.
    return source == "wallet" && isWalletRecipient(
        recipient,
        recipientInfo
    )
}

fun isWalletRecipient(
    recipient: Recipient?,
    recipientInfo: RecipientInfo?
): Boolean {
    // A repeat transfer counts as a wallet only when its info is WalletRecipientInfo. A null
    // recipient falls to else and returns false.
    return when (recipient) {
        is RecipientWallet -> true
        is RecipientRepeatTransfer -> recipientInfo is WalletRecipientInfo
        else -> false
    }
}

fun createShowcaseEvent(paymentEvent: PaymentEventData): AnalyticsEvent? {
    // A missing showcaseInfo gives a null id, which matches no branch and is not in the list, so
    // the result is null.
    val showcaseId = paymentEvent.showcaseInfo?.showcaseId
    return when (showcaseId) {
        5061L -> AnalyticsEvent("marketing.WoTTopUp.Success") // Пополнение кошелька World of Tanks
        5197L -> AnalyticsEvent("marketing.SteamTopUp.Success") // Пополнение кошелька Steam
        5165L -> AnalyticsEvent("marketing.AppStoreItunesTopUp.Success") // Пополнение кошелька Apple ID
        else -> if (battleNetScids.contains(showcaseId)) {
            AnalyticsEvent("marketing.BattleNetTopUp.Success") // Пополнение кошелька Battle.Net
        } else {
            null
        }
    }
}

fun createPaymentEvents(paymentEvent: PaymentEventData): List<AnalyticsEvent> {
    // A "c2c" payment yields two events, because it also reports the P2p event.
    return when (paymentEvent.paymentFormType) {
        "trafficTicket" -> listOf(AnalyticsEvent("marketing.PaymentForFines.Success"))
        "c2c" -> listOf(
            AnalyticsEvent("marketing.C2c.Success"),
            AnalyticsEvent("marketing.P2p.Success")
        )
        "p2p" -> listOf(AnalyticsEvent("marketing.P2p.Success"))
        else -> emptyList()
    }
}

fun sendMarketingAnalytics(
    paymentEvent: PaymentEventData,
    sendAnalytics: (event: AnalyticsEvent) -> Unit,
    prefs: AppPreferences,
    isWalletToWalletEvent: Boolean = false
) {
    // The variable is a var because += on a read-only List assigns a new list each time.
    var events = createPaymentEvents(paymentEvent)
    if (isWalletToWalletEvent) {
        events += AnalyticsEvent("marketing.W2w.Success")
    }
    if (prefs.isFirstPaymentInAppPreference().value) {
        prefs.isFirstPaymentInAppPreference().value = false
        events += AnalyticsEvent("marketing.FirstPaymentInApp")
    }

    // This flag is separate from the first-payment flag. A first payment of 100 clears
    // FirstPaymentInApp but leaves this event pending for a later payment of 300 or more.
    if (paymentEvent.amount >= firstPaymentAmountThreshold &&
        prefs.isFirstPaymentInAppOver300Preference().value
    ) {
        prefs.isFirstPaymentInAppOver300Preference().value = false
        events += AnalyticsEvent("marketing.FirstPaymentInAppOver300")
    }

    // A null showcase result is appended here and then removed by filterNotNull.
    events
        .plus(createShowcaseEvent(paymentEvent))
        .filterNotNull()
        .forEach(sendAnalytics::invoke)
}
