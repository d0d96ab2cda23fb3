/*
 * Shows currency wallets in a RecyclerView, choosing between two row views per item: a round image
 * when the wallet has a flag image, and a faded vector otherwise. getItemViewType picks the kind,
 * onCreateViewHolder builds the matching holder, and onBindViewHolder hands the item to that
 * holder's bindWallet. The optional click callback is shared by every holder and receives the
 * tapped wallet's currency. When the callback is null, rows get no click listener.
 */
package app.wallets.list

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.quasano.money.core.model.YmCurrency
import ru.evtatia.sdk.gui.widgetV2.list.item_detail_large.ItemImageRoundDetailLargeView
import ru.evtatia.sdk.gui.widgetV2.list.item_detail_large.ItemVectorFadeDetailLargeView
import currency.account.model.CurrencyAccountViewEntity
import adapter.ItemViewHolder.ViewItemMarker

internal class WalletListAdapter(
    private val clickItem: ((YmCurrency) -> Unit)?
) : ListAdapter<CurrencyAccountViewEntity, WalletListAdapter.WalletViewHolder>(WalletItemDiffCallback()) {

    companion object {
        private const val IMAGE_WALLET_VIEW_TYPE = 1
    }

    /**
     * Example: an item with hasFlagImage true gives 1 and gets the image row, while false gives 0
     * and the vector row.
     */
    override fun getItemViewType(position: Int): Int =
        if (getItem(position).hasFlagImage) IMAGE_WALLET_VIEW_TYPE else 0

    /**
     * The when is needed because bindWallet is declared on each subclass, not on WalletViewHolder.
     * A holder of any other subclass would be left unbound.
     */
    override fun onBindViewHolder(holder: WalletViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is ImageWalletViewHolder -> holder.bindWallet(item)
            is VectorWalletViewHolder -> holder.bindWallet(item)
        }
    }

    /**
     * Any view type other than IMAGE_WALLET_VIEW_TYPE, including 0, yields the vector holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WalletViewHolder = if (viewType == IMAGE_WALLET_VIEW_TYPE) {
        ImageWalletViewHolder(ItemImageRoundDetailLargeView(parent.context), clickItem)
    } else {
        VectorWalletViewHolder(ItemVectorFadeDetailLargeView(parent.context), clickItem)
    }

    /**
     * The view is open so each subclass narrows it to its own widget type and can call that
     * widget's setters.
     */
    abstract class WalletViewHolder(open val view: View) : RecyclerView.ViewHolder(view)

    class ImageWalletViewHolder(
        override val view: ItemImageRoundDetailLargeView,
        private val clickItem: ((YmCurrency) -> Unit)?
    ) : WalletViewHolder(view), ViewItemMarker {

        /**
         * Rows are created in code without a parent layout, so they are given full width and
         * content height here.
         */
        init {
            view.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

        fun bindWallet(wallet: CurrencyAccountViewEntity) {
            view.apply {
                setTitle(wallet.walletName)
                setSubTitle(wallet.walletDescription)
                // getDrawable may return null, and requireNotNull then throws
                // IllegalArgumentException rather than showing a row without an image.
                setLeftImage(requireNotNull(AppCompatResources.getDrawable(context, wallet.imageRes)))
                setValue(wallet.amount)

                // The listener is set on each bind, so it reports the currency of the wallet
                // currently bound to this recycled holder.
                clickItem?.let { listener ->
                    setOnClickListener { listener.invoke(wallet.currency) }
                }
            }
        }
    }

    class VectorWalletViewHolder(
        override val view: ItemVectorFadeDetailLargeView,
        private val clickItem: ((YmCurrency) -> Unit)?
    ) : WalletViewHolder(view), ViewItemMarker {

        /**
         * Same sizing as the image holder, for the same reason.
         */
        init {
            view.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

        /**
         * Binds the same fields as ImageWalletViewHolder.bindWallet, differing only in the widget
         * that receives them.
         */
        fun bindWallet(wallet: CurrencyAccountViewEntity) {
            view.apply {
                setTitle(wallet.walletName)
                setSubTitle(wallet.walletDescription)
                setLeftImage(requireNotNull(AppCompatResources.getDrawable(context, wallet.imageRes)))
                setValue(wallet.amount)

                clickItem?.let { listener ->
                    setOnClickListener { listener.invoke(wallet.currency) }
                }
            }
        }
    }
}
