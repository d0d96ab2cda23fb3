/*
 * Builds the informer banners for the cards list from the cards domain state. The result holds at
 * most one prolongation informer, added first, followed by at most one multi-currency informer, so
 * it has zero to two entries.
 */
package app.cards.bindings

import android.content.Context
import app.cards.offers.InfoOfferEntity
import app.resources.first.IconResources
import cards.domain.state.CardsDomain
import cards.mapping.isExpired
import currencypackage.YooPackageStrings
import valrinia.StringRes2
import org.threeten.bp.YearMonth
import ru.quasano.money.cards.cardsList.domain.CurrencyPackageInformerType
import ru.quasano.money.cards.cardsList.presentation.model.InfoOfferType

/**
 * HCE cards with no expiry are skipped, and YearMonth.of throws if the month is outside 1 to 12.
 */
private fun CardsDomain.hasExpiringCard(): Boolean {
    return hceCards.any {
        val expiry = it.bankCardInfo.expiry
        expiry != null && isExpired(YearMonth.of(expiry.year, expiry.month))
    }
}

/**
 * True when isExpired holds for the expiry of any internal card, the same check that
 * hasExpiringCard applies to HCE cards.
 */
private fun CardsDomain.hasActiveCards(): Boolean {
    return internalCards.any { isExpired(it.expiry) }
}

/**
 * AVAILABLE and UNAVAILABLE both use the info icon, and NONE gives null, which buildInformers
 * skips.
 */
private fun CardsDomain.currencyInformer(context: Context): InfoOfferEntity? {
    return when (informerType) {
        CurrencyPackageInformerType.AVAILABLE ->
            InfoOfferEntity(
                InfoOfferType.MULTI_CURRENCY_AVAILABLE,
                context.getString(YooPackageStrings.multi_currency_available_informer_title),
                IconResources.ic_info
            )
        CurrencyPackageInformerType.UNAVAILABLE -> InfoOfferEntity(
            InfoOfferType.MULTI_CURRENCY_UNAVAILABLE,
            context.getString(YooPackageStrings.multi_currency_unavailable_informer_title),
            IconResources.ic_info
        )
        CurrencyPackageInformerType.NONE -> null
    }
}

internal fun CardsDomain.buildInformers(context: Context): List<InfoOfferEntity> {
    return buildList {
        // hasActiveCards runs first, and when it is true the HCE check is skipped.
        if (hasActiveCards() || hasExpiringCard()) {
            add(
                InfoOfferEntity(
                    InfoOfferType.EXPIRATION_PROLONGATION,
                    context.getString(StringRes2.cards_expiration_prolongation_offer_title),
                    IconResources.ic_info
                )
            )
        }
        currencyInformer(context)?.let { add(it) }
    }
}
