/*
 * Builds a view command holding a title and subtitle, handed together to showTitledInfo on each
 * invocation.
 */
package ru.quasano.money.result.details

import app.injection.details.OperationDetailsView

internal class FavoriteUpdateResult(private val title: String, private val subtitle: String) :
        (OperationDetailsView) -> Unit {

    override fun invoke(receiver: OperationDetailsView) = receiver.showTitledInfo(title, subtitle)
}
