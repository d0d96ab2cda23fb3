/*
 * Creates the bill screen's ViewModel: a RuntimeViewModel named "UinBillShowcase" over BillState,
 * BillAction and BillEffect, with UinBillShowcaseBusinessLogic built from the injected
 * ReferrerTracker and the referrer given at construction. The nested Factory lets a caller supply
 * that referrer for each screen.
 */
package ru.quasano.money.payments.payment.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import showcase5.BillAction
import showcase5.BillEffect
import showcase5.BillState
import bill.uin.interactor.ReferrerTracker
import ru.quasano.money.analytics.events.parameters.ReferrerInfo
import ru.quasano.money.payments.payment.bill.uin.impl.UinBillShowcaseBusinessLogic
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.f
import ru.evtatia.sdk.march.f_2

class UinBillShowcaseVmFactory(
    uinBillShowcaseInteractor: ReferrerTracker,
    private val reffererInfo: ReferrerInfo,
) : ViewModelProvider.NewInstanceFactory() {

    private val interactor = uinBillShowcaseInteractor

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is not read; every request gets the same kind of RuntimeViewModel, cast to T.
        return RuntimeViewModel<BillState, BillAction, BillEffect>(
            "UinBillShowcase",
            {
                // Starts idle; the first action is computed from that state
                f_2(BillState.Idle) {
                    f { this@RuntimeViewModel.b()(c()) }
                }
            },
            {
                UinBillShowcaseBusinessLogic(
                    b(),
                    a(),
                    c(),
                    interactor,
                    reffererInfo
                )
            }
        ) as T
    }

    /**
     * The creation contract takes only the referrer, so the ReferrerTracker must come from
     * whatever implements it.
     */
    interface Factory {
        fun create(
            reffererInfo: ReferrerInfo
        ): UinBillShowcaseVmFactory
    }
}
