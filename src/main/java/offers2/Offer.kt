package offers2

import g3.c_2
import ru.quasano.money.offers.api.model.AdvertisingType
import ru.quasano.money.offers.api.model.CampaignStatus
import ru.quasano.money.offers.api.model.CampaignType
import ru.quasano.money.offers.api.model.DisplayType

/**
 * Field names come from the c_2 keys, so renaming a property is safe but changing a key breaks
 * parsing. Nullable fields such as type, displayType, accept and erid may be absent in the
 * payload, while non-null ones like merchant and advertisingType are required.
 */
data class Offer(
    @c_2("id") val id: String,
    @c_2("type") val type: CampaignType?,
    @c_2("merchant") val merchant: Merchant,
    @c_2("shopUrl") val shopUrl: String?,
    @c_2("backgroundColor") val backgroundColor: String,
    @c_2("backgroundImageUrl") val backgroundImageUrl: String,
    @c_2("fontColor") val fontColor: String,
    @c_2("description") val description: String,
    @c_2("conditions") val conditions: String,
    @c_2("discount") val discount: Discount,
    @c_2("displayType") val displayType: DisplayType?,
    @c_2("accept") val accept: OfferAccept?,
    @c_2("cashback") val cashback: Cashback?,
    @c_2("offerCampaignStatus") val offerCampaignStatus: CampaignStatus?,
    @c_2("actionLabel") val actionLabel: String?,
    @c_2("advertisingType") val advertisingType: AdvertisingType,
    @c_2("erid") val erid:String?
)
