/*
 * Joins the global and per-account promo stores into one PromoHandler by delegating each interface
 * to the matching constructor argument.
 */
package promo

import ru.quasano.money.account.YmAccount

class CompositePromoStorage(
    private val globalSingleUseStorage: GlobalPromoStorage,
    private val accountSingleUseStorage: AccountPromoListener
) : PromoHandler, GlobalPromoStorage by globalSingleUseStorage, AccountPromoListener by accountSingleUseStorage
