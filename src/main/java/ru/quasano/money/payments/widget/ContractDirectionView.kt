/*
 * Builds a bordered card that stacks a source DirectionView, a 1 dp divider and a destination
 * DirectionView from top to bottom, with an arrow icon over the divider at the start edge. The
 * child views are created as fields, added in init, and then positioned by one ConstraintSet keyed
 * on their ids. The public methods only forward data, click listeners and enabled or visibility
 * state to the matching child. The destination's right icon is not created here; it is found
 * inside the destination row by id.
 */
package ru.quasano.money.payments.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import direction.DirectionView
import direction.DirectionViewEntity
import direction.defaultLayout
import direction.defaultStyle
import direction.disableId
import direction.iconId
import payments.ui.DrawableIds
import payments.ui.StyleIds
import ru.evtatia.sdk.gui.gui.ColorRes2
import ru.evtatia.sdk.gui.gui.DimenRes2
import ru.evtatia.sdk.gui.utils.extensions.dpToPx
import com.vk.core.extensions.hide
import com.vk.core.extensions.show

internal class ContractDirectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Both rows use this fixed pixel height, so the card's content height is two rows plus the 1
     * dp divider.
     */
    private val itemHeight = resources.getDimensionPixelSize(DimenRes2.k)
    /**
     * The constraints in init refer to this row only through the id defaultStyle, so the id and
     * the connect calls must change together.
     */
    private val source = DirectionView(context).apply {
        id = defaultStyle
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight)
    }
    private val destination = DirectionView(context).apply {
        id = defaultLayout
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight)
    }
    /**
     * The full-width line separating the rows; destination's top is anchored to its bottom through
     * disableId.
     */
    private val divider = View(context).apply {
        id = disableId
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, context.dpToPx(1))
        setBackgroundColor(ContextCompat.getColor(context, ColorRes2.d))
    }
    private val arrowIcon = ImageView(context).apply {
        id = iconId
        setImageDrawable(AppCompatResources.getDrawable(context, DrawableIds.c))
    }
    /**
     * Resolved on first use rather than at construction, by searching the destination row's own
     * children.
     */
    private val destinationRightIcon by lazy {
        destination.findViewById<ImageView>(StyleIds.confirmationIcon)
    }

    init {
        background = AppCompatResources.getDrawable(context, DrawableIds.e)
        // The views are added before the set is cloned and applied, because applyTo only positions
        // children already in this layout.
        addView(source)
        addView(destination)
        addView(divider)
        addView(arrowIcon)

        val dimenSmallMargin = context.resources.getDimensionPixelSize(DimenRes2.M)
        val constraintSet = ConstraintSet()
        constraintSet.clone(this)
        // Source is pinned to the top and both sides; the column continues divider under source
        // and destination under divider, each top tied to the previous bottom.
        constraintSet.connect(
            defaultStyle,
            ConstraintSet.START,
            ConstraintSet.PARENT_ID,
            ConstraintSet.START
        )
        constraintSet.connect(
            defaultStyle,
            ConstraintSet.END,
            ConstraintSet.PARENT_ID,
            ConstraintSet.END
        )
        constraintSet.connect(
            defaultStyle,
            ConstraintSet.TOP,
            ConstraintSet.PARENT_ID,
            ConstraintSet.TOP
        )
        constraintSet.connect(
            disableId,
            ConstraintSet.TOP,
            defaultStyle,
            ConstraintSet.BOTTOM
        )
        constraintSet.connect(
            disableId,
            ConstraintSet.START,
            ConstraintSet.PARENT_ID,
            ConstraintSet.START
        )
        constraintSet.connect(
            disableId,
            ConstraintSet.END,
            ConstraintSet.PARENT_ID,
            ConstraintSet.END
        )
        constraintSet.connect(
            defaultLayout,
            ConstraintSet.TOP,
            disableId,
            ConstraintSet.BOTTOM
        )
        constraintSet.connect(
            defaultLayout,
            ConstraintSet.START,
            ConstraintSet.PARENT_ID,
            ConstraintSet.START
        )
        constraintSet.connect(
            defaultLayout,
            ConstraintSet.END,
            ConstraintSet.PARENT_ID,
            ConstraintSet.END
        )
        // With its top on source's bottom and its bottom on destination's top, the arrow is
        // centered vertically over the divider; it has only a start constraint, so it stays at the
        // left, inset by the small margin.
        constraintSet.connect(
            iconId,
            ConstraintSet.TOP,
            defaultStyle,
            ConstraintSet.BOTTOM
        )
        constraintSet.connect(
            iconId,
            ConstraintSet.BOTTOM,
            defaultLayout,
            ConstraintSet.TOP
        )
        constraintSet.connect(
            iconId,
            ConstraintSet.START,
            ConstraintSet.PARENT_ID,
            ConstraintSet.START,
            dimenSmallMargin
        )
        constraintSet.applyTo(this)
    }

    fun setSource(viewEntity: DirectionViewEntity) {
        // Delegates all rendering of the entity to the child DirectionView.
        source.fill(viewEntity)
    }

    fun setSourceClickListener(listener: () -> Unit) {
        // Each call replaces the previous listener, since a view holds one click listener.
        source.setOnClickListener { listener.invoke() }
    }

    fun disableSource() {
        // Nothing in this class sets the row back to enabled.
        source.isEnabled = false
    }

    fun setDestination(viewEntity: DirectionViewEntity) {
        destination.fill(viewEntity)
    }

    fun setDestinationClickListener(listener: () -> Unit) {
        destination.setOnClickListener { listener.invoke() }
    }

    fun hideDestinationRightIcon() {
        destinationRightIcon.hide()
    }

    /**
     * Setting a drawable also makes the icon visible, so hideDestinationRightIcon is needed to
     * remove it again.
     */
    fun setDestinationRightIcon(@DrawableRes resId: Int) {
        with(destinationRightIcon) {
            setImageResource(resId)
            show()
        }
    }

    fun setDestinationRightIconListener(listener: () -> Unit) {
        destinationRightIcon.setOnClickListener { listener.invoke() }
    }

    /**
     * The flag alone is not enough: visible = true with a null or empty subtitle still yields
     * false, so no empty line is shown.
     */
    fun setSourceSubtitleVisibility(visible: Boolean) {
        source.subtitleVisibility = !source.subtitle.isNullOrEmpty() && visible
    }
}
