/*
 * View model contract for the screen: the view sends ZalbeVelAction to handleAction and observes
 * one-shot actions plus a combined effect state.
 */
package ru.quasano.money.zalbeVel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.common.action.ActionWrapper
import app.offers.OffersAction
import app.offers.OffersEffect

abstract class ZalbeVelViewModel : ViewModel() {

    abstract val actions: LiveData<ActionWrapper<OffersAction>>

    abstract fun handleAction(action: ZalbeVelAction)

    abstract val state: LiveData<OffersEffect>

}
