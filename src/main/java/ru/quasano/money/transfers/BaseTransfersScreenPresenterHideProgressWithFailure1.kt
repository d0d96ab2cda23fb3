/*
 * Action that takes a presenter contract (the parameter is named view) and calls its detachView.
 */
package ru.quasano.money.transfers

import transfer.ui.TransferScreenPresenterContract

private object DetachViewAction : (TransferScreenPresenterContract) -> Unit {

    override fun invoke(view: TransferScreenPresenterContract) {
        view.detachView()
    }
}
