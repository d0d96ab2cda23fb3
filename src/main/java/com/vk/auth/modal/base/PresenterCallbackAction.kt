/*
 * Click action that calls onContinue on the presenter's view.
 */
package com.vk.auth.modal.base

internal class PresenterCallbackAction<V : ModalAuthView>(
    private val presenter: ModalAuthPresenter<V>,
) : () -> Unit {
    override fun invoke() {
        presenter.view.onContinue()
    }
}
