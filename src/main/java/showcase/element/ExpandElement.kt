package showcase.element

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import ru.quasano.money.showcase.deserializer.ShowcaseFormDeserializer
import ru.quasano.money.showcase.legacy.components.Component

/**
 * DTO of a showcase block the user expands; its items are built by ShowcaseFormDeserializer.
 */
data class ExpandElement(
    @SerializedName("type") val type: String,
    @SerializedName("label") val label: String?,
    @SerializedName("label_minimized") val labelMinimized: String?,
    @SerializedName("label_expanded") val labelExpanded: String?,
    @SerializedName("items")
    @JsonAdapter(ShowcaseFormDeserializer::class)
    val items: List<Component>
)
