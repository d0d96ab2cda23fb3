/*
 * Gson response with a title and a form. ShowcaseFormDeserializer, not Gson's default list
 * mapping, turns the form's JSON into Component objects.
 */
package identification.fns

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import ru.quasano.money.showcase.deserializer.ShowcaseFormDeserializer
import ru.quasano.money.showcase.legacy.components.Component

data class PersonifyFnsFormAppendSecondDocumentResponse(
    @SerializedName("title") val title: String,
    @JsonAdapter(value = ShowcaseFormDeserializer::class)
    @SerializedName("form") val form: List<Component>
)
