/*
 * Builds the identification screen's view model as a RuntimeViewModel that starts in the Idle
 * state and hands every action to an IdentificationReducer. The first lambda supplies the initial
 * output, whose input shows the current state. The second lambda builds the reducer around
 * ZaltaFenIdentificationBusinessLogic, passing on the repository, the analytics listener and the
 * registration flag given to the factory.
 */
package ru.quasano.money.zaltaFen.identification.impl

import analytics4.AnalyticsListener
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import network.IdentificationReducer
import network.IdentificationRepository
import ru.quasano.money.zaltaFen.identification.IdentificationState
import ru.quasano.money.zaltaFen.identification.ZaltaFenIdentificationAction
import ru.quasano.money.zaltaFen.identification.ZaltaFenIdentificationNavigation
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.input

class ZaltaFenIdentificationViewModelFactory(
    private val interactor: IdentificationRepository,
    private val analyticsSender: AnalyticsListener,
    private val isIdentificationInRegistrationProcess: Boolean
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * The cast is unchecked because the same RuntimeViewModel is returned whatever modelClass is
     * requested.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return RuntimeViewModel<IdentificationState, ZaltaFenIdentificationAction, ZaltaFenIdentificationNavigation>(
            "zaltaFenIdentification",
            {
                Out(IdentificationState.Idle) {
                    input { showState(state) }
                }
            },
            {
                // showState, showEffect and source come from the receiver scope of this lambda, so
                // the business logic reports state and effects through the same channels the view
                // model uses.
                IdentificationReducer(
                    analyticsSender = analyticsSender,
                    reducerImpl = ZaltaFenIdentificationBusinessLogic(
                        showState = showState,
                        showEffect = showEffect,
                        source = source,
                        interactor = interactor
                    ),
                    isIdentificationInRegistrationProcess = isIdentificationInRegistrationProcess
                )
            }
        ) as T
    }
}
