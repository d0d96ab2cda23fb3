/*
 * Copies a partner's title, logo URL and shop URL into CashbackPartner.
 */
package app.loyalty.mapping

import ru.evtatia.sdk.wallet_loyalty.model.Partner

fun Partner.toPartnerDomain(): CashbackPartner {
    return CashbackPartner(
        title,
        logoUrl,
        shopUrl
    )
}
