/*
 * Defines the two kinds of partners list rows: a partner entry or a section header.
 */
package ru.quasano.money.loyalty.cards.allPartners

sealed class PartnersListItem {
    /**
     * Only slug, templateId and partnerName are required; the other fields may be null.
     */
    data class PartnerItem(
        val slug: String,
        val templateId: String,
        val partnerImageUrl: String?,
        val partnerName: String,
        val subtitle: String? = null,
        val customerServicePhone: String? = null,
        val termsLink: String? = null
    ): PartnersListItem()

    data class HeaderItem(
        val title: String
    ): PartnersListItem()
}
