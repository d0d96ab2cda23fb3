/*
 * A flat card with zero elevation, a tinted background and a large corner radius, wrapping a
 * single ItemActionSquareIconView. The title, enabled state and click listener set on the card are
 * all passed on to that inner view, so callers configure only the card.
 */
package widget2

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.cardview.widget.CardView
import io.you.money.R
import ru.evtatia.sdk.gui.utils.extensions.resolveColor
import ru.evtatia.sdk.gui.widgetV2.list.item_action.ItemActionSquareIconView

class TitledCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : CardView(context, attrs, defStyleAttr) {

    var title: CharSequence? = null
        set(value) {
            contentView.setTitle(value)
            field = value
        }

    private val contentView: ItemActionSquareIconView

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        contentView.isEnabled = enabled
    }

    init {
        setCardBackgroundColor(context.resolveColor(R.attr.colorBgTint))
        cardElevation = 0f
        radius = context.resources.getDimension(R.dimen.ym_radiusL)

        contentView = ItemActionSquareIconView(context)
        addView(contentView)
    }

    /**
     * The same listener goes on both the card and the inner view, so a click on either one reaches
     * it.
     */
    override fun setOnClickListener(l: View.OnClickListener?) {
        super.setOnClickListener(l)
        contentView.setOnClickListener(l)
    }

}
