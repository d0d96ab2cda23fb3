/*
 * Deferred action that calls the presenter's processTransfer, with no arguments, each time it is
 * invoked.
 */
package ru.quasano.money.transfers


private class ProcessTransfer2(private val presenter: BaseTransfersScreenPresenter) : () -> Unit {

    override fun invoke() {
        presenter.processTransfer()
    }
}
