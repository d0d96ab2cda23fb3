/*
 * Shows the save-card switch on a wallet payment view, passing the stored visibility flag and the
 * presenter's fiscalization check state as it is at call time.
 */
package ru.quasano.money.payments.payment.v4

import payment.flow.WalletPaymentView

private class ApplyAdditionalInfoAction(
        private val saveOptionVisible: Boolean,
        private val presenter: PaymentScreenPresenter
) {
    fun applyAdditionalInfo(view: WalletPaymentView) {
        view.showSaveCardSwitch(saveOptionVisible, presenter.isFiscalizationChecked)
    }
}
