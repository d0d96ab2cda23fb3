/*
 * Builds a row view from a ConfirmationContentBinding and fills it from a DirectionViewEntity. The
 * constructor inflates the binding into this layout and sets its background. fill then writes the
 * title and value texts, rebuilds the left icon in bottomFrame, sets the caption and right image,
 * and passes the disabled flag to contentFrame. fill can be called again on the same view. The
 * subtitle and subtitleVisibility properties read and write the caption directly.
 */
package direction

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import additionalsource.binding.ConfirmationContentBinding
import payments.ui.DrawableIds
import ru.evtatia.sdk.gui.gui.j_2
import ru.evtatia.sdk.gui.utils.extensions.g
import ru.evtatia.sdk.gui.utils.extensions.k
import ru.evtatia.sdk.gui.utils.extensions.o
import ru.evtatia.sdk.gui.utils.extensions.p
import ru.evtatia.sdk.gui.widgetV2.image.IconImageView
import ru.evtatia.sdk.gui.widgetV2.image.IconVectorFadeView
import ru.evtatia.sdk.gui.widgetV2.image.IconVectorView
import ru.evtatia.sdk.gui.widgetV2.image.IconValueFadeView
import ru.evtatia.sdk.gui.widgetV2.image.IconValueView
import java.util.Locale

class DirectionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with this layout as parent, so the bound views belong to the view from
     * construction; every member reaches them only through this field.
     */
    private val binding: ConfirmationContentBinding = ConfirmationContentBinding.inflate(LayoutInflater.from(context),
        this)

    init {
        // Set once at construction; fill never changes the background.
        background = AppCompatResources.getDrawable(context, ru.evtatia.sdk.gui.gui.f_2.d)
    }
    
    fun fill(viewEntity: DirectionViewEntity) {
        binding.titleText.text = viewEntity.title
        // subtitleText shows the entity's value, while the entity's subtitle goes to captionText
        // further down.
        binding.subtitleText.text = viewEntity.value

        with(binding.bottomFrame) {
            // Removing the old children first keeps repeated fill calls from stacking icons; a
            // null leftIcon leaves the frame empty.
            this.removeAllViews()

            viewEntity.leftIcon?.let { icon ->
                if (icon.resId != null) {
                    // The checks run in order. A resId of -1 takes the default icon even when a
                    // flag is set, isVectorFade wins over isVector, and neither flag gives an
                    // IconImageView. For example, resId R with isVector true and isVectorFade
                    // false gives an IconVectorView.
                    when {
                        // -1 selects the default icon
                        icon.resId == -1 -> IconVectorFadeView(context).run {
                            image = AppCompatResources.getDrawable(context, DrawableIds.defaultIcon)
                            this@with.addView(this)
                        }
                        icon.isVectorFade -> IconVectorFadeView(context).run {
                            image = AppCompatResources.getDrawable(context, icon.resId)
                            this@with.addView(this)
                        }
                        icon.isVector -> IconVectorView(context).run {
                            image = AppCompatResources.getDrawable(context, icon.resId)
                            this@with.addView(this)
                        }
                        else -> IconImageView(context).run {
                            image = AppCompatResources.getDrawable(context, icon.resId)
                            this@with.addView(this)
                        }
                    }
                } else if (icon.isLetterIcon && viewEntity.title != null && viewEntity.title.isNotEmpty()) {

                    // Reached only when resId is null, so an icon with both a resId and
                    // isLetterIcon shows the drawable instead.
                    val letterIcon: IconValueView = IconValueFadeView(context)
                    // Shows the title's first character uppercased in the default locale, e.g.
                    // "wallet" gives "W"; an empty title adds no letter icon.
                    val value: String = viewEntity.title.first().toString().uppercase(Locale.getDefault())
                    letterIcon.value = value
                    this@with.addView(letterIcon)

                }
            }
        }

        with(binding.captionText) {
            viewEntity.subtitle?.let { subtitle ->
                text = subtitle
                // The appearance is applied only together with a subtitle; a null subtitle leaves
                // the caption's earlier text and style in place.
                setTextAppearance(viewEntity.subtitleAppearance ?: j_2.l)
                p()
            } ?: g()
        }

        with(binding.iconImage) {
            // With no right icon, the image view is hidden so values from an earlier fill are not
            // shown.
            viewEntity.rightIcon?.let { icon ->
                setImageResource(icon)
                p()
            } ?: g()
        }

        binding.contentFrame.o(viewEntity.isDisabled)
    }

    /**
     * Reads the caption as currently shown. After a fill with no subtitle, that is still the text
     * from the last fill that had one.
     */
    val subtitle: CharSequence?
        get() = binding.captionText.text

    var subtitleVisibility: Boolean
        get() = binding.captionText.k()
        set(value) {
            binding.captionText.o(value)
        }
}
