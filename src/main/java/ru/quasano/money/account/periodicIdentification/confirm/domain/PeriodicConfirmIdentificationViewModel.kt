/*
 * The contract for the periodic identification confirmation screen: state holds the screen's
 * content, result carries one-off outcomes wrapped in ActionWrapper, and the actions take form
 * parameters as string maps.
 */
package ru.quasano.money.account.periodicIdentification.confirm.domain

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.common.action.ActionWrapper
import app.confirm.input.ContentState
import app.confirm.input.ResultState

abstract class PeriodicConfirmIdentificationViewModel : ViewModel() {

    abstract val state: LiveData<ContentState>

    abstract fun confirm(params: Map<String, String>)

    abstract fun showInformation(params: Map<String, String>)

    abstract fun reportNotMyData()

    abstract fun updateValidity(params: Map<String, String>, isValid: Boolean)

    abstract val result: LiveData<ActionWrapper<ResultState>>
}
