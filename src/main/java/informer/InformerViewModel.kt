package informer

import androidx.annotation.DrawableRes
import ru.quasano.money.informer.domain.InformerModel

/**
 * What the informer entry point shows for one informer: its [text] and icon, built from the
 * [informerModel] by toInformerItem.
 */
sealed class InformerViewModel {
    abstract val informerModel: InformerModel

    abstract val text: String

    @get:DrawableRes
    abstract val iconRes: Int
}
