package informer

import ru.quasano.money.informer.domain.InformerModel

/**
 * Told which informer of a list or card the user tapped.
 */
interface InformerClickListener {
    fun onInformerClick(model: InformerModel)
}
