/*
 * Declares how InformerAction values are made: refresh suspends, while tap, dismiss and show
 * actions are built directly from informer models.
 */
package informer.flow

import informer.action.InformerAction
import ru.quasano.money.informer.domain.InformerModel

interface InformerActions {
    suspend fun refresh(): InformerAction
    fun tapAction(informer: InformerModel): InformerAction
    fun dismissAction(informer: InformerModel): InformerAction
    fun showAction(model: InformerModel, informers: List<InformerModel>): InformerAction
}
