/*
 * Models what the informer area shows: a loading state, nothing, one informer, or a list of them,
 * with the singleton states printing only their simple class name.
 */
package informer.action

import ru.quasano.money.informer.domain.InformerModel

sealed class InformerContent {
    object Loading : InformerContent() {
        override fun toString() = this::class.java.simpleName
    }

    object Empty : InformerContent() {
        override fun toString() = this::class.java.simpleName
    }

    data class SingleContent(val informer: InformerModel) : InformerContent()
    data class MultiContent(val informerList: List<InformerModel>) : InformerContent()
}
