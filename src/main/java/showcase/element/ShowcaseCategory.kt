package showcase.element

import com.google.gson.annotations.SerializedName

/**
 * DTO that represents showcase category entity.
 */
data class ShowcaseCategory(
    @SerializedName("title")
    val title: String,
    @SerializedName("id")
    val id: Long?,
    @SerializedName("subs")
    val subcategories: List<ShowcaseCategory>?
)
