/*
 * Wraps a reducer so that each action first emits analytics events and is then handed, unchanged
 * and with the same state, to businessLogic, whose result is returned. Tap events take their name
 * from whether the current state is MultiContent. Show events fire for single-content loads, and
 * for multi-content loads whose list differs from the current one. Back sends a "more" tap plus
 * one bottom-sheet show event per listed informer.
 */
package informer.flow

import analytics4.AnalyticsListener
import informer.action.InformerAction
import informer.action.InformerContent
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.analytics.events.parameters.StringParameter
import ru.quasano.money.informer.domain.InformerModel
import ru.evtatia.sdk.march.f_2

/**
 * Implements the reducer function type itself, so an instance can be used anywhere businessLogic
 * could, including wrapping another wrapper.
 */
class InformerAnalyticsReducer(private val analyticsSender: AnalyticsListener,
                               private val businessLogic: (InformerContent, InformerAction) -> f_2<out InformerContent, InformerAction>
) : (InformerContent, InformerAction) -> f_2<out InformerContent, InformerAction> {


    /**
     * Sends nothing unless the state is MultiContent; a list of three informers gives three
     * events, in list order.
     */
    private fun trackBottomSheetMessages(
        state: InformerContent,
    ) {
        if (state is InformerContent.MultiContent) {
            state.informerList.forEach { informer ->
                analyticsSender.onEvent(
                    AnalyticsEvent("mainInformer.bottomsheetMessage.show").addParameter(
                        StringParameter("message", informer.type.value)
                    )
                )
            }
        }
    }


    /**
     * Reports the aggregated informer with the fixed message "more" instead of a type value.
     */
    private fun trackMoreShow() {
        analyticsSender.onEvent(
            AnalyticsEvent("mainInformer.show").addParameter(
                StringParameter("message", "more")
            )
        )
    }

    private fun trackInformerShow(type: InformerModel.Type) {
        analyticsSender.onEvent(
            AnalyticsEvent("mainInformer.show").addParameter(
                StringParameter("message", type.value)
            )
        )
    }

    private fun trackMoreTap() {
        analyticsSender.onEvent(
            AnalyticsEvent("mainInformer.tap").addParameter(
                StringParameter("message", "more")
            )
        )
    }

    private fun trackTap(
        state: InformerContent,
        type: InformerModel.Type
    ) {
        // The state at the time of the action decides the name, so the same type is counted as a
        // bottom-sheet tap only while multiple informers are shown.
        val eventName = if (state is InformerContent.MultiContent) {
            "mainInformer.bottomsheetMessage.tap"
        } else {
            "mainInformer.tap"
        }
        analyticsSender.onEvent(
            AnalyticsEvent(eventName).addParameter(
                StringParameter("message", type.value)
            )
        )
    }
    /**
     * Analytics run before delegating, so events reflect the state before businessLogic changes
     * it.
     */
    override fun invoke(
        state: InformerContent,
        action: InformerAction,
    ): f_2<out InformerContent, InformerAction> {
        when (action) {
            is InformerAction.OpenWalletBlocked -> {
                analyticsSender.onEvent(AnalyticsEvent("WalletIsBlocked"))
                // Sends two events, WalletIsBlocked first and then the tap.
                trackTap(state, action.informer.type)
            }
            is InformerAction.LoadSingleContentSuccess -> {
                trackInformerShow(action.informer.type)
            }
            is InformerAction.LoadMultiContentSuccess -> {
                val oldState = state
                // List equality means a reload that returns an equal list sends nothing, while a
                // first load from a non-multi state, or any changed list, sends one "more" show.
                if (oldState is InformerContent.MultiContent && oldState.informerList == action.informerList) {
                    // list unchanged, nothing to track
                } else {
                    trackMoreShow()
                }
            }
            is InformerAction.OpenOperationAuthentication -> {
                trackTap(state, action.type)
            }

            is InformerAction.OpenOperationsAuthentication -> {
                trackTap(state, action.informer.type)
            }

            is InformerAction.OpenFullIdentification -> {
                trackTap(state, action.type)
            }

            is InformerAction.OpenPeriodicIdentification -> {
                trackTap(state, action.type)
            }

            is InformerAction.OpenZaltaFenPersonalDataScreen -> {
                trackTap(state, action.type)
            }

            is InformerAction.OpenSupportDialog -> {
                // The type comes from the attached hint, not from the action itself.
                trackTap(state, action.hint.type)
            }

            is InformerAction.OpenUncompletedOperations -> {
                trackTap(state, action.type)
            }

            is InformerAction.OpenMiteRo -> {
                trackTap(state, action.type)
            }

            is InformerAction.OpenSupportChat -> {
                trackTap(state, action.type)
            }

            is InformerAction.OpenOTPPushCode -> {
                trackTap(state, action.type)
            }

            is InformerAction.Back -> {
                trackMoreTap()
                trackBottomSheetMessages(state)
            }

            else -> Unit
        }
        // Every action reaches businessLogic, including those with no matching analytics branch.
        return businessLogic(state, action)
    }
}
