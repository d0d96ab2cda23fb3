package app.suggestions.api

import app.address2.AddressSuggestion
import com.google.gson.annotations.SerializedName

/**
 * Найденные адреса, best match first; the list may be empty.
 */
data class AddressesSuccessResponse(
    @SerializedName("suggestions")
    val suggestions: List<AddressSuggestion>
) : AddressesResponse()
