package informer

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ru.quasano.money.informer.domain.InformerModel
import ru.quasano.money.wallet.model.loyalty.BlockReason

/**
 * The blocked-wallet informer: besides its text and icon it carries the [blockReason] and the
 * title, text and action label of the dialog that a tap on it opens.
 */
data class WalletBlockedInformerViewModel(
    override val informerModel: InformerModel,
    val blockReason: BlockReason,
    override val text: String,
    @DrawableRes override val iconRes: Int,
    @StringRes val groupTitleRes: Int,
    @StringRes val actionGroupTextRes: Int,
    @StringRes val actionTextRes: Int
) : InformerViewModel()
