package offers2

import com.google.gson.annotations.SerializedName
import ru.quasano.money.offers.api.model.AdvertisingType
import ru.quasano.money.offers.api.model.CampaignStatus
import ru.quasano.money.offers.api.model.CampaignType
import ru.quasano.money.offers.api.model.DisplayType

/**
 * Field names come from the SerializedName keys, so renaming a property is safe but changing a key breaks
 * parsing. Nullable fields such as type, displayType, accept and erid may be absent in the
 * payload, while non-null ones like merchant and advertisingType are required.
 */
data class Offer(
    @SerializedName("id") val id: String,
    @SerializedName("type") val type: CampaignType?,
    @SerializedName("merchant") val merchant: Merchant,
    @SerializedName("shopUrl") val shopUrl: String?,
    @SerializedName("backgroundColor") val backgroundColor: String,
    @SerializedName("backgroundImageUrl") val backgroundImageUrl: String,
    @SerializedName("fontColor") val fontColor: String,
    @SerializedName("description") val description: String,
    @SerializedName("conditions") val conditions: String,
    @SerializedName("discount") val discount: Discount,
    @SerializedName("displayType") val displayType: DisplayType?,
    @SerializedName("accept") val accept: Accept?,
    @SerializedName("cashback") val cashback: Cashback?,
    @SerializedName("offerCampaignStatus") val offerCampaignStatus: CampaignStatus?,
    @SerializedName("actionLabel") val actionLabel: String?,
    @SerializedName("advertisingType") val advertisingType: AdvertisingType,
    @SerializedName("erid") val erid:String?
)
