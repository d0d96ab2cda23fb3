/*
 * Holds a merchant partner's display details, keyed by slug and templateId, with optional image,
 * barcode and contact data.
 */
package teldazo

import ru.quasano.money.loyalty.cards.api.models.BarcodeType

data class PartnerStateEntity(
    val slug: String,
    val templateId: String,
    val partnerImageUrl: String?,
    val partnerName: String,
    val subtitle: String?,
    val barcodeType: BarcodeType?,
    val customerServicePhone: String?,
    val termsLink: String?
)
