/*
 * Decides which start-up action the wallet screen takes by turning a flag, an experiment load and
 * dialog events into TransferAction values. fetchSurvey chains a flag check, an experiment load
 * and a status load, and any failure or mismatch gives Back. reset clears the flag that
 * fetchSurvey reads, so later fetchSurvey calls return Back until the flag is set again. The
 * suspending methods run on the injected dispatcher.
 */
package ru.quasano.money.view.fragments.main.walletstartdialogs.impl

import app.settings.BooleanFlag
import app.transfers.topup.PriroFenExperimentState
import api.result.Outcome
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import talrodex.TalroDexSource
import talrodex.LandaZaStatusSource
import ru.quasano.money.App
import ru.quasano.money.abtesting.experiment.priroFen.domain.PriroFenExperimentType
import ru.quasano.money.utils.dialogscontroller.DialogsController
import ru.quasano.money.utils.secure.BiometricCredentials
import survey.state.SurveyActions
import obrivik.TransferAction

class WalletStartDialogsInteractorImpl(
    private val app: App,
    private val topUpExperimentUseCase: TalroDexSource,
    private val topUpWidgetCurtainRepository: BooleanFlag,
    private val valsaNexUseCase: LandaZaStatusSource,
    private val dialogsController: DialogsController,
    private val dispatcher: CoroutineDispatcher,
) : SurveyActions {

    /**
     * Returns ShowTransferOptions only when the flag is on, the experiment load succeeds with an
     * Experiment of type ADD_FUNDS_WIDGET_CURTAIN, and the status load's responseOptions succeed.
     * For example, if the flag is on but the experiment has another type, the result is Back.
     */
    override suspend fun fetchSurvey(): TransferAction {
        return withContext(dispatcher) {
            val showCurtain = topUpWidgetCurtainRepository.isEnabled
            // the top-up curtain is offered only while its flag is set
            if (!showCurtain) return@withContext TransferAction.Back

            when (val response = topUpExperimentUseCase.load()) {
                is Outcome.Failure -> {
                    TransferAction.Back
                }
                is Outcome.Success -> {
                    when (val result = response.value) {
                        is PriroFenExperimentState.Unavailable -> TransferAction.Back
                        is PriroFenExperimentState.Experiment -> {
                            // The else branch covers every other experiment type, so any such type
                            // falls back to Back.
                            when (result.experiment) {
                                PriroFenExperimentType.ADD_FUNDS_WIDGET_CURTAIN -> {
                                    // The inner result and response shadow the outer ones. The
                                    // recipient comes from the status, and the options come from
                                    // its successful responseOptions.
                                    val result = valsaNexUseCase.loadStatus()
                                    when (val response = result.responseOptions) {
                                        is Outcome.Failure -> TransferAction.Back
                                        is Outcome.Success -> TransferAction.ShowTransferOptions(
                                            result.recipient,
                                            response.value
                                        )
                                    }
                                }
                                else -> TransferAction.Back

                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Retry needs both the device check and the caller's fingerprintEnabled to be true; if either
     * is false, the result is Confirm.
     */
    override suspend fun fetchSurveyFiltered(fingerprintEnabled: Boolean): TransferAction {
        return withContext(dispatcher) {
            if (BiometricCredentials.canStoreWithFingerprint(app) && fingerprintEnabled) {
                TransferAction.Retry
            } else {
                TransferAction.Confirm
            }
        }
    }

    /**
     * This is neither suspending nor dispatched; it writes the flag directly on the caller's
     * thread.
     */
    override fun reset() {
        topUpWidgetCurtainRepository.isEnabled = false
    }

    override suspend fun refreshSurvey(): TransferAction {
        return withContext(dispatcher) {
            // stopReceiving runs before Close is returned, so a caller sees Close only after the
            // controller has been told to stop.
            dialogsController.stopReceiving()
            TransferAction.Close
        }
    }

    override fun observeResults(): Flow<TransferAction> {
        return flow {
            // The flow is cold, so receive runs on each collection rather than when observeResults
            // is called, and one ShowDialog is emitted after it returns.
            val receiveDialog = dialogsController.receive()
            emit(TransferAction.ShowDialog(receiveDialog))
        }
    }
}
