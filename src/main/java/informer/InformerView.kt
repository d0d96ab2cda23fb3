package informer

import androidx.annotation.DrawableRes
import ru.quasano.money.informer.domain.InformerModel

/**
 * An informer shown with its text and icon only; every type but a blocked wallet uses it.
 */
data class InformerView(
    override val informerModel: InformerModel,
    override val text: String,
    @DrawableRes override val iconRes: Int
) : InformerViewModel()
