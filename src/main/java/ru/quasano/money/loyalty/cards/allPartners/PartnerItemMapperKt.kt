/*
 * Turns a stored partner entity into the partner row that the partners list displays.
 */
package ru.quasano.money.loyalty.cards.allPartners

import teldazo.PartnerStateEntity

/**
 * termsLink is not passed, so it keeps its null default.
 */
fun PartnerStateEntity.toPartnerItem(): PartnersListItem.PartnerItem {
    return PartnersListItem.PartnerItem(
        slug = slug,
        templateId = templateId,
        partnerImageUrl = partnerImageUrl,
        partnerName = partnerName,
        subtitle = subtitle,
        customerServicePhone = customerServicePhone
    )
}
