/*
 * Holds one merchant's required title, slug and list of templates as parsed by Gson. Equality and
 * hashing cover all three fields. Templates are compared element by element in order through
 * TemplateResponse.equals, so the same templates in another order make two merchants unequal.
 */
package cards.unknown

import com.google.gson.annotations.SerializedName

class MerchantResponse(
    @SerializedName("title") val title: String,
    @SerializedName("slug") val slug: String,
    @SerializedName("templates") val templates: List<TemplateResponse>,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MerchantResponse) return false

        if (title != other.title) return false
        if (slug != other.slug) return false
        if (templates != other.templates) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + slug.hashCode()
        result = 31 * result + templates.hashCode()
        return result
    }

    override fun toString(): String {
        return "MerchantResponse(title=$title, slug=$slug, templates=$templates)"
    }
}
