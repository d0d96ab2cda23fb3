/*
 * A card that shows one informer as a title with a left icon and reports taps on the whole card
 * with the entry's InformerModel. The layout is inflated in init. After that, setModel binds the
 * data and replaces the card's click listener on every call.
 */
package ru.quasano.money.informer.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.cardview.widget.CardView
import informer.InformerClickListener
import io.you.money.R
import ru.quasano.money.informer.presentation.SingleInformerViewDataModel
import ru.evtatia.sdk.gui.widgetV2.list.item_action.ItemVectorFadeActionView

class SingleInformerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : CardView(context, attrs, defStyleAttr) {

    /**
     * The lookup runs only on first access, which comes after inflate in init.
     */
    private val itemViewLazy: Lazy<ItemVectorFadeActionView> = lazy { findViewById(R.id.item) }
    private val itemView: ItemVectorFadeActionView by itemViewLazy

    init {
        inflate(context, R.layout.item_single_informer_view, this)

        cardElevation = 0.0f
        background = ColorDrawable(Color.TRANSPARENT)
        itemView.background = ColorDrawable(Color.TRANSPARENT)
    }

    fun setModel(model: SingleInformerViewDataModel, onClickListener: InformerClickListener) {
        itemView.title = model.title
        itemView.titleMaxLines = 2
        itemView.leftImage = AppCompatResources.getDrawable(itemView.context, model.icon)

        // Clicks are handled by the card itself
        itemView.setOnClickListener { }
        // This is set after the listener, because setting a listener makes a view clickable again,
        // and the inner item would then consume the taps.
        itemView.isClickable = false

        // Each call replaces the previous listener, so a reused view reports only its latest
        // model.
        setOnClickListener { notifyClick(onClickListener, model, it) }
    }

    private fun notifyClick(onClickListener: InformerClickListener, model: SingleInformerViewDataModel, view: View) {
        onClickListener.onInformerClick(model.informerModel)
    }


}
