/*
 * Shows partner rows as cards in a RecyclerView list, with ListAdapter and
 * PartnerViewEntityDiffCallback working out which rows changed. onCreateViewHolder builds each
 * card in code, with the theme card color and horizontal margins. onBindViewHolder fills in the
 * title and logo and sends the row's shopUrl to itemClickListener when the card is tapped.
 */
package app.partner.launcher

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import partners2.PartnerViewEntity
import ru.quasano.money.cashback.widget.BonusReceiverCardView
import ru.quasano.money.images.loader.ImageLoader
import ru.evtatia.sdk.gui.gui.AttrRes2
import ru.evtatia.sdk.gui.gui.DimenRes2
import ru.evtatia.sdk.gui.utils.extensions.resolveColor

class ChoosableCategoryAdapter(private val itemClickListener: (String) -> Unit) :
    ListAdapter<PartnerViewEntity, RecyclerView.ViewHolder>(PartnerViewEntityDiffCallback()) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // The cast works because onCreateViewHolder always creates a BonusReceiverCardView; any
        // other item view would throw ClassCastException here.
        val bonusReceiverCard = (holder.itemView as BonusReceiverCardView).apply {
            text = item.title
            loadIcon(ImageLoader.getImageLoader(context), item.logoUrl)
        }

        // The listener is set again on every bind, so a recycled card reports the current item's
        // shopUrl, not the URL of the row it showed before.
        bonusReceiverCard.setOnClickListener {
            itemClickListener.invoke(item.shopUrl)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BonusReceiverViewHolder(
            BonusReceiverCardView(parent.context).apply {
                setCardBackgroundColor(context.resolveColor(AttrRes2.cardBackgroundColor))
                // The margin is applied to the left and right only; top and bottom stay 0.
                layoutParams = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    parent.resources.getDimensionPixelSize(DimenRes2.cardHorizontalMargin)
                        .also { margin ->
                            setMargins(margin, 0, margin, 0)
                        }
                }
            }
        )
    }

    /**
     * A plain holder with no cached views; binding reaches the card through itemView.
     */
    class BonusReceiverViewHolder(view: BonusReceiverCardView) : RecyclerView.ViewHolder(view)
}
