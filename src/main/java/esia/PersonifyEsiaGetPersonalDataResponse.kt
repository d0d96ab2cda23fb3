/*
 * Holds a synonym and a list of form components. The form list is parsed by
 * ShowcaseFormDeserializer rather than by Gson's default list handling.
 */
package esia

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import ru.quasano.money.showcase.deserializer.ShowcaseFormDeserializer
import ru.quasano.money.showcase.legacy.components.Component

data class PersonifyEsiaGetPersonalDataResponse(
    @SerializedName("synonym") var synonym: String,
    @SerializedName("form") @JsonAdapter(ShowcaseFormDeserializer::class) var form: List<Component>
)
