package com.vk.auth.modal.base

/**
 * Click action that hands the continue outcome to the presenter's view.
 */
internal class PresenterCallbackAction(
    private val presenter: ModalAuthPresenter<ModalAuthView>,
) : () -> Unit {
    override fun invoke() {
        presenter.view.onContinue()
    }
}
