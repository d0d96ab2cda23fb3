/*
 * Request body for choosing a theme, sent under the "theme" key; the ModelGroup annotation holds
 * the selected-theme path.
 */
package settings

import api.result.ModelGroup
import com.google.gson.annotations.SerializedName
import ru.quasano.money.settings_api.api.model.MobileApplicationTheme

@ModelGroup("wallet/v1/settings/mobile-application/selected-theme/")
class PostMobileApplicationSelectedThemeRequest(
    @SerializedName(value = "theme")
    private val theme: MobileApplicationTheme? = null
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PostMobileApplicationSelectedThemeRequest) return false

        if (theme != other.theme) return false

        return true
    }

    override fun hashCode(): Int {
        // A null theme hashes to 0, so two requests built without a theme are equal and share hash
        // 0.
        return theme?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "PostMobileApplicationSelectedThemeRequest(" +
                "theme=$theme)"
    }
}
