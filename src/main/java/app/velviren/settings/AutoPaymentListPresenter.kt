/*
 * Contract for the auto payment list presenter. It receives the view through setView, loads the
 * list through a use case, and accepts a saved state. It also reacts to add, toggle, edit and
 * delete actions addressed by item position.
 */
package app.velviren.settings

import api.result.Outcome
import ru.quasano.money.arch.UseCase
import ru.quasano.money.velviren.model.AutoPaymentDeleteParams
import ru.quasano.money.velviren.model.AutoPaymentList

interface AutoPaymentListPresenter {

    fun showState(state: AutoPaymentListState)

    fun loadVelviren(useCase: UseCase<String?, Outcome<AutoPaymentList>>)

    fun onViewReady()

    fun onAddClicked()

    fun setView(view: AutoPaymentListView?)

    fun onItemToggled(itemPosition: Int)

    fun onDeleteClicked(
        itemPosition: Int,
        useCase: UseCase<in AutoPaymentDeleteParams, Outcome<Unit>>
    )

    fun onEditClicked(itemPosition: Int)
}
