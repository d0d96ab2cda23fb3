/*
 * Forwards ShowAdditionalViewsAction to the presenter's onView whenever it is invoked as a suspend
 * extension on a CoroutineScope.
 */
package ru.quasano.money.transfers

import kotlinx.coroutines.CoroutineScope

internal class AdditionalViewsVisibilityCoroutine(
        private val presenter: BaseTransfersScreenPresenter
) {

    suspend fun CoroutineScope.invoke() {
        presenter.onView(ShowAdditionalViewsAction)
    }
}
