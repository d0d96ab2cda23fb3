/*
 * View command built by ToggleFavorite after a failed update; it shows the resolved message
 * through showError.
 */
package ru.quasano.money.result.details

import app.injection.details.OperationDetailsView

internal class FavoriteUpdateError(
        private val message: CharSequence
) : (OperationDetailsView) -> Unit {

    override fun invoke(view: OperationDetailsView) {
        view.showError(message)
    }
}
