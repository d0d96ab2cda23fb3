package showcase.element

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import ru.quasano.money.showcase.deserializer.ShowcaseParagraphItemsDeserializer

/**
 * DTO of a showcase paragraph; its items, strings or links, are read by
 * ShowcaseParagraphItemsDeserializer.
 */
data class ParagraphElement(
    @SerializedName("type") val type: String,
    @SerializedName("label") val label: String?,
    @SerializedName("items")
    @JsonAdapter(ShowcaseParagraphItemsDeserializer::class)
    val items: List<ParagraphItem>
)
