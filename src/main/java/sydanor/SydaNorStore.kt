/*
 * Store contract for offer filters: actions go in through dispatch, and state comes out as
 * LiveData.
 */
package sydanor

import androidx.lifecycle.LiveData
import ru.quasano.money.offers.filters.domain.SydaNorAction
import ru.quasano.money.offers.filters.domain.SydaNorState

interface SydaNorStore {

    val state: LiveData<SydaNorState>

    fun dispatch(action: SydaNorAction)
}
