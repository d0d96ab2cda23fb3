package app.content

import com.google.gson.annotations.SerializedName
import staticinfo.MultiCurrencyDescriptor

/**
 * Page model of the multi-currency descriptions, one per description type.
 */
data class MultiCurrencyResponse(
    @SerializedName("items")
    val items: List<MultiCurrencyDescriptor>
)
