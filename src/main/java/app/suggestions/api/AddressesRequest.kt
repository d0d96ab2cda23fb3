package app.suggestions.api

import api.result.ModelGroup
import com.google.gson.annotations.SerializedName
import ru.quasano.money.suggestions.api.model.AddressFieldType

/**
 * Запрос подсказок адреса по строке [query]. Every filter is optional; a null filter is not sent.
 */
@ModelGroup("suggestions/v1/addresses")
data class AddressesRequest(
    @field:SerializedName("query")
    val query: String,
    @field:SerializedName("count")
    val count: Int? = null,
    @field:SerializedName("fields")
    val fields: List<AddressFieldType>? = null,
    @field:SerializedName("inCountry")
    val inCountry: String? = null,
    @field:SerializedName("inCountryByIsoCode")
    val inCountryByIsoCode: String? = null,
    @field:SerializedName("inRegion")
    val inRegion: String? = null,
    @field:SerializedName("inArea")
    val inArea: String? = null,
    @field:SerializedName("inCity")
    val inCity: String? = null,
    @field:SerializedName("inSettlement")
    val inSettlement: String? = null,
    @field:SerializedName("restrictSuggestion")
    val restrictSuggestion: Boolean? = null,
    @field:SerializedName("preferredKladrIds")
    val preferredKladrIds: List<String>? = null,
    @field:SerializedName("fromBound")
    val fromBound: String? = null,
    @field:SerializedName("toBound")
    val toBound: String? = null
)
