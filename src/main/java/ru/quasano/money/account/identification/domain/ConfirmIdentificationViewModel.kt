package ru.quasano.money.account.identification.domain

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.common.action.ActionWrapper
import identification.ConfirmIdentificationState
import identification.IdentificationResult

/**
 * Screen state and one-shot results of the personal data confirmation are separate streams;
 * results are wrapped so each is handled once.
 */
abstract class ConfirmIdentificationViewModel : ViewModel() {

    abstract val state: LiveData<ConfirmIdentificationState>

    abstract val result: LiveData<ActionWrapper<IdentificationResult>>

    abstract fun confirm()

    abstract fun showInformationScreen()

    abstract fun onErrorInData()

    abstract fun reject()

    abstract fun onNotApproveSuccess()
}
