package app.suggestions.api

import app.address2.AddressSuggestion
import com.google.gson.annotations.SerializedName

/**
 * Адрес, определённый по IP-адресу клиента.
 */
data class IpLocationSuccessResponse(
    @SerializedName("location")
    val location: AddressSuggestion
) : IpLocationResponse()
