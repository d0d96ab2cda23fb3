/*
 * Shows one privilege line: an icon followed by body text, and setEnabled switches both between an
 * enabled and a disabled look. The visible text is set through setText and the accessibility
 * wording through updateDescription. These are separate calls, so a caller that changes the text
 * needs to call both to keep them in step.
 */
package ru.quasano.money.identification.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import app.resources.first.IconResources
import identification.ui.IdRes2
import identification.ui.IdentificationTitles
import identification.ui.LayoutRes2
import ru.evtatia.sdk.gui.gui.ColorRes2
import ru.evtatia.sdk.gui.gui.DrawableRes2
import ru.evtatia.sdk.gui.utils.extensions.tint
import ru.evtatia.sdk.gui.widget.text.TextBodyView

class PrivilegeTextView : LinearLayout {

    /**
     * The drawables are fetched and tinted once, on the first setEnabled that needs them.
     * requireNotNull throws IllegalArgumentException if the resource yields no drawable.
     */
    private val enableIcon by lazy {
        requireNotNull(AppCompatResources.getDrawable(context, DrawableRes2.ic_done_share_24)).apply {
            tint(enableColor)
        }
    }
    private val disableIcon by lazy {
        requireNotNull(AppCompatResources.getDrawable(context, IconResources.disabledIcon)).apply {
            tint(disableColor)
        }
    }
    /**
     * These are initialised before the constructor body runs, so the lazy icons above can read
     * them even though they are declared later.
     */
    private val enableColor = ContextCompat.getColor(context, ColorRes2.enabledColor)
    private val disableColor = ContextCompat.getColor(context, ColorRes2.disabledColor)

    private val icon: ImageView
    private val text: TextBodyView

    @JvmOverloads
    constructor(context: Context, attributes: AttributeSet? = null,
                defStyleAttr: Int = 0) : super(context, attributes, defStyleAttr) {
        orientation = HORIZONTAL

        val view = inflate(context, LayoutRes2.privilegeText, this)
        icon = view.findViewById(IdRes2.icon)
        text = view.findViewById(IdRes2.text)
    }

    fun updateDescription(text: CharSequence, enabled: Boolean) {
        // Only the inner text view receives the description. The prefix from the resources is
        // joined directly to the text, with no separator added.
        this.text.contentDescription =
                (if (enabled) context.getString(IdentificationTitles.enabledPrivilegePrefix)
                else context.getString(IdentificationTitles.disabledPrivilegePrefix)) + text
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        text.setTextColor(if (enabled) enableColor else disableColor)
        // The colour and the icon are both chosen from the same flag, so the text and the icon
        // always change state together.
        icon.setImageDrawable(if (enabled) enableIcon else disableIcon)
    }

    fun setText(value: CharSequence) {
        text.text = value
    }
}
