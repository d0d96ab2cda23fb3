/*
 * Holds loyalty card data in which every field has a default, so an entity can be created empty
 * and filled in later.
 */
package teldazo

import cards.unknown.getDefaultBarcodeType
import ru.quasano.money.loyalty.cards.api.models.BarcodeType

/**
 * isNew follows from id unless it is passed in. For example, LoyaltyCardStateEntity() is new,
 * while one created with id "a" is not.
 */
data class LoyaltyCardStateEntity(
    val id: String? = null,
    val title: String? = null,
    val slug: String? = null,
    val templateId: String? = null,
    val number: String? = null,
    val barcodeContent: String? = null,
    val cover: String? = null,
    val partnerName: String? = null,
    val partnerDescription: String? = null,
    val barcodeType: BarcodeType = getDefaultBarcodeType(),
    val barcodeBinary: Boolean? = null,
    val rejectedCount: Int = 0,
    val isNew: Boolean = id == null
)
