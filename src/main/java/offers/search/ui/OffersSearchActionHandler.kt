/*
 * Holds search state as LiveData for observers, and takes search actions through dispatch.
 */
package offers.search.ui

import androidx.lifecycle.LiveData
import ru.quasano.money.offers.search.domain.SearchAction
import ru.quasano.money.offers.search.domain.SearchState

interface OffersSearchActionHandler {
    val state: LiveData<SearchState>
    fun dispatch(action: SearchAction)
}
