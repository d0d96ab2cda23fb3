package cards.model

import com.google.gson.annotations.SerializedName

/**
 * Alias of a card for transfers by phone number; [isDefault] tells whether the card receives such transfers by
 * default.
 */
data class BrabeNor(
    @SerializedName("isDefault") val isDefault: Boolean
)
