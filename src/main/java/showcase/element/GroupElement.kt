package showcase.element

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import ru.quasano.money.showcase.deserializer.ShowcaseFormDeserializer
import ru.quasano.money.showcase.legacy.components.Component
import ru.quasano.money.showcase.model.ShowcaseGroupLayout

/**
 * DTO of a showcase group; its items are built by ShowcaseFormDeserializer.
 */
data class GroupElement(
    @SerializedName("type") val type: String,
    @SerializedName("label") val label: String?,
    @SerializedName("layout") val layout: ShowcaseGroupLayout?,
    @SerializedName("items")
    @JsonAdapter(ShowcaseFormDeserializer::class)
    val items: List<Component>
)
