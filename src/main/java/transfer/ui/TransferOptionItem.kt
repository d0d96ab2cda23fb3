/*
 * Shows one transfer option as a list row. bindViewHolder turns the TransferOption into a
 * DirectionViewEntity by choosing the TransferEntityFactory method that matches the option's
 * subtype. TransferOptionViewHolder.fill then puts that entity's title, subtitle, icon, value and
 * enabled flag onto the a_2 row. The wallet balance is read only for wallet options.
 */
package transfer.ui

import adapter.ClickableItem
import adapter.ItemViewHolder
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import direction.DirectionViewEntity
import io.you.money.R
import payment.transfer.TransferEntityFactory
import ru.quasano.money.transfers.api.model.TransferOption
import ru.quasano.money.transfers.api.model.TransferOptionBankCard
import ru.quasano.money.transfers.api.model.TransferOptionLinkedBankCard
import ru.quasano.money.transfers.api.model.TransferOptionSberPay
import ru.quasano.money.transfers.api.model.TransferOptionSbpMe2Me
import ru.quasano.money.transfers.api.model.TransferOptionWallet
import ru.quasano.money.transfers.api.model.YandexMoneyWalletBalance
import ru.evtatia.sdk.gui.utils.extensions.a
import ru.evtatia.sdk.gui.utils.extensions.e
import ru.evtatia.sdk.gui.widgetV2.list.item_detail_large.a_2

class TransferOptionItem(
    val walletBalance: YandexMoneyWalletBalance?,
    val transferOption: TransferOption,
    private val transferDirectionMapper: TransferEntityFactory
) : ClickableItem() {

    override fun bindViewHolder(holder: ItemViewHolder) {
        super.bindViewHolder(holder)
        // The entity is rebuilt from the option on every bind, so the row always reflects the
        // current option and balance.
        val viewModel = transferOption.toViewEntity(walletBalance)
        (holder as TransferOptionViewHolder).fill(viewModel)
    }

    override fun getViewType() = VIEW_TYPE

    /**
     * This when has no else branch, so a new TransferOption subtype will not compile until it is
     * mapped here. A wallet option with a null walletBalance makes requireNotNull throw
     * IllegalArgumentException.
     */
    private fun TransferOption.toViewEntity(walletBalance: YandexMoneyWalletBalance?): DirectionViewEntity = when (this) {
        is TransferOptionWallet -> transferDirectionMapper.createWalletEntity(requireNotNull(walletBalance), this)
        is TransferOptionLinkedBankCard -> transferDirectionMapper.createLinkedBankCardEntity(this)
        is TransferOptionBankCard -> transferDirectionMapper.createBankCardOptionEntity(this)
        is TransferOptionSberPay -> transferDirectionMapper.createSberPayEntity(this)
        is TransferOptionSbpMe2Me -> transferDirectionMapper.createSbpMe2MeEntity(this)
    }

    class TransferOptionViewHolder(private val item: a_2) : ItemViewHolder(item), ItemViewHolder.Clickable {

        init {
            // The row spans the list, so its value stands at the end.
            item.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        fun fill(data: DirectionViewEntity) {
            with(item) {
                setTitle(data.title)
                setSubTitle(data.subtitle)
                setSubTitleMaxLines(2)
                // A null leftIcon or resId gives a null drawable, and setLeftImage then receives
                // null.
                val drawableResId = data.leftIcon?.resId?.toInt()
                val drawable = drawableResId?.let { AppCompatResources.getDrawable(context, it) }
                // Missing drawables and non-vector icons skip this step and are set unchanged.
                if (drawable != null && data.leftIcon?.isVector == true) {
                    drawable.a(context.e(R.attr.colorTint))
                }
                setLeftImage(drawable)
                setValue(data.value)
                // A disabled entity yields a row that is not enabled.
                isEnabled = !data.isDisabled
            }
        }
    }

    private companion object {

        const val VIEW_TYPE = 59
    }
}
