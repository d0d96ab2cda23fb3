/*
 * Draws a fixed-height status card whose child views are built in code rather than inflated: a
 * title pinned to the top-start corner, and at the bottom-start either a body of up to two lines
 * or a rounded tag caption. setModel recolours the card, sets the title and its trailing icon, and
 * picks which bottom view to show from the model. It also builds the card's accessibility
 * description. The body and the caption share the same bottom-start slot, so setModel hides one
 * whenever it shows the other.
 */
package ru.quasano.money.identification.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import identificationui.IdentificationDimens
import identification.ui.IdentificationTitles
import ru.quasano.money.identification.model.StatusCardViewModel
import ru.evtatia.sdk.gui.gui.AttrRes2
import ru.evtatia.sdk.gui.gui.DimenRes2
import ru.evtatia.sdk.gui.utils.extensions.resolveColor
import com.vk.core.extensions.hide
import com.vk.core.extensions.show
import ru.evtatia.sdk.gui.widget.CardView
import ru.evtatia.sdk.gui.widget.text.TextBodyView
import ru.evtatia.sdk.gui.widget.text.TextCaption1View
import ru.evtatia.sdk.gui.widget.text.TextTitle3View

class IdentificationStatusCardView : CardView {

    /**
     * Each of these is assigned once in the constructor and refers to a child view created there.
     */
    private val titleView: TextView
    private val bodyView: TextView
    private val captionView: TextCaption1View

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {

        val padding = resources.getDimensionPixelOffset(DimenRes2.contentMargin)
        val paddingSmall = resources.getDimensionPixelOffset(DimenRes2.smallPadding)

        val title: TextView = TextTitle3View(context)
        addView(title, FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.START or Gravity.TOP)
                .apply {
                    // The title gets only start and top margins, so it sits in the top-start
                    // corner.
                    setMargins(padding, padding, 0, 0)
                })
        titleView = title

        val body: TextView = TextBodyView(context).apply {
            // The body is limited to two lines and ends with an ellipsis, so longer text is cut
            // off at the end of the second line.
            maxLines = 2
            ellipsize = TextUtils.TruncateAt.END
        }
        addView(body, FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.START or Gravity.BOTTOM)
                .apply {
                    // A MATCH_PARENT width with equal start and end margins keeps the body inset
                    // on both sides of the card.
                    setMargins(padding, 0, padding, padding)
                })
        bodyView = body

        val captionMarginSmall = resources.getDimensionPixelOffset(DimenRes2.captionHorizontalPadding)
        val caption: TextCaption1View = TextCaption1View(context).apply {
            background = GradientDrawable().apply {
                setColor(context.resolveColor(AttrRes2.tagBackgroundColor))
                // The caption gets its own rounded background in the theme's tag colour, so it
                // looks like a pill separate from the card.
                setCornerRadius(resources.getDimension(DimenRes2.cornerRadius))
            }
            setTextColor(context.resolveColor(AttrRes2.tagTextColor))
        }
        addView(caption, FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.START or Gravity.BOTTOM)
                .apply { setMargins(padding, 0, 0, padding) })
        // The horizontal padding comes from captionHorizontalPadding and the vertical padding from
        // smallPadding, which sets the size of the pill around the text.
        caption.setPadding(captionMarginSmall, paddingSmall, captionMarginSmall, paddingSmall)
        captionView = caption
    }

    // the card always has a fixed height
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The width spec is passed through unchanged. The height is always forced to the
        // statusCardHeight dimension in EXACTLY mode, whatever the parent offered. toInt truncates
        // the float, so 120.75px becomes 120.
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(
                resources.getDimension(IdentificationDimens.statusCardHeight).toInt(), View.MeasureSpec.EXACTLY))
    }

    fun setModel(model: StatusCardViewModel) {
        // A new rounded rectangle is built on every call so that the card colour follows
        // model.backgroundColor. Its radius is statusCardCornerRadius, not the cornerRadius used
        // for the caption.
        background = GradientDrawable().apply {
            setColor(model.backgroundColor)
            setCornerRadius(resources.getDimension(DimenRes2.statusCardCornerRadius))
            setShape(GradientDrawable.RECTANGLE)
        }
        val titleIcon = AppCompatResources.getDrawable(context, model.titleIcon);
        titleView.text = model.title
        titleView.setTextColor(model.titleColor)
        titleView.compoundDrawablePadding =
                titleView.resources.getDimensionPixelSize(DimenRes2.smallPadding)
        // The icon goes in the end slot of the title, spaced from the text by smallPadding.
        titleView.setCompoundDrawablesWithIntrinsicBounds(null, null, titleIcon, null)

        // A tag takes priority: when tag is set, description is ignored. When both are null,
        // neither branch runs, so visibility, texts and contentDescription keep the values from
        // the previous call.
        if (model.tag != null) {
            bodyView.hide()
            captionView.show()
            captionView.text = model.tag
            // For example, tag "New" and title "Basic" give "New Basic".
            contentDescription = "${model.tag} ${model.title}"
        } else if (model.description != null) {
            captionView.hide()
            bodyView.show()
            bodyView.setTextColor(model.titleColor)
            bodyView.text = model.description
            // The prefix is joined directly to the title, and a period and a space come before the
            // description, for example prefix + "Basic. Upload a document".
            contentDescription = "${context.getString(IdentificationTitles.statusDescriptionPrefix)}${model.title}. ${model.description}"
        }
    }
}
