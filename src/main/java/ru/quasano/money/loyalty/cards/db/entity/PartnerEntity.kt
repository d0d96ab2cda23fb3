/*
 * Describes one row of the PARTNERS table, holding a partner's template with its barcode and
 * contact details, and converts a row to PartnerStateEntity. A partner slug can have several
 * templates, so a row is identified by slug and template id together.
 */
package ru.quasano.money.loyalty.cards.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import cards.unknown.TemplateResponse
import cards.unknown.getDefaultBarcodeType
import teldazo.PartnerStateEntity
import ru.quasano.money.loyalty.cards.api.models.BarcodeType

@Entity(tableName = "PARTNERS",
        primaryKeys = ["slug", "template_id"])
data class PartnerEntity(
        @ColumnInfo(name = "slug")
        val slug: String,
        @ColumnInfo(name = "template_id")
        val templateId: String,
        @ColumnInfo(name = "title")
        val title: String,
        @ColumnInfo(name = "subtitle")
        val subtitle: String?,
        @ColumnInfo(name = "cover")
        val cover: String?,
        @ColumnInfo(name = "barcode_type")
        val barcodeType: BarcodeType,
        @ColumnInfo(name = "customer_service_phone")
        val customerServicePhone: String?,
        @ColumnInfo(name = "terms_link")
        val termsLink: String?
) {

    /**
     * The row title is the partner title passed in, and the template's own title becomes the
     * subtitle. A template without a barcode type gets getDefaultBarcodeType().
     */
    constructor(slug: String, title: String,
                template: TemplateResponse) :
            this(
                    slug, template.id, title, template.title, template.cover,
                    template.barcodeType ?: getDefaultBarcodeType(),
                    template.customerServicePhone, template.termsLink)

    /**
     * PartnerStateEntity expects cover before title, unlike this entity's field order.
     */
    fun toModel(): PartnerStateEntity =
            PartnerStateEntity(slug, templateId, cover, title, subtitle,
                    barcodeType, customerServicePhone, termsLink)
}
