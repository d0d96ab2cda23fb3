/*
 * Runs device profiling when the user confirms and relays the outcome to the ChallengeView. It
 * shows progress before the profile call, then hides it when a result arrives. Next it sends a
 * "THMProfiling" analytics event with the result, and only then calls setTmxSessionId. Success and
 * failure go through the same steps in the same order.
 */
package ru.quasano.money.payments.payment.galvaRen

import account.AccountProvider
import challenge.ChallengeView
import challenge.ChallengePresenter
import app.common.action.Runners
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.analytics.events.parameters.StringParameter
import ru.quasano.money.core.arch.AbstractProgressPresenter
import ru.evtatia.sdk.yooprofiler.ProfileEventType
import ru.evtatia.sdk.yooprofiler.YooProfiler

class AddBankCardPresenter(view: ChallengeView,
                           private val profiler: YooProfiler,
                           private val accountProvider: AccountProvider,
                           private val sendAnalytics: (event: AnalyticsEvent) -> Unit,
                           executors: Runners) : AbstractProgressPresenter<ChallengeView>(executors, view),
        ChallengePresenter {

    /**
     * On failure the profiler's description is used twice: as the analytics result value and as
     * the string passed to setTmxSessionId.
     */
    private fun onProfilingError(errorText: String) {
        onView {
            hideProgress()
        }
        sendProfilingAnalytics(errorText)
        onView {
            setTmxSessionId(errorText)
        }
    }

    private fun onProfilingSessionId(sessionId: String) {
        onView {
            hideProgress()
        }
        // "THM_OK" marks success in analytics, while failures report the description text instead.
        sendProfilingAnalytics("THM_OK")
        onView {
            setTmxSessionId(sessionId)
        }
    }

    private fun sendProfilingAnalytics(string: String) {
        sendAnalytics(AnalyticsEvent("THMProfiling").addParameter(StringParameter("result", string)))
    }

    override fun onConfirm() {
        onView {
            showProgress()
        }

        // The profile call is keyed by the current account's id with the DETAILS_CHANGE event
        // type. The callback picks the success or failure branch by the result's type.
        profiler.profile(ProfileEventType.DETAILS_CHANGE,
                accountProvider.account!!.accountInfo.account) { result ->
            when (result) {
                is YooProfiler.Result.Success -> {
                    onProfilingSessionId(result.sessionId)
                }
                is YooProfiler.Result.Fail -> {
                    onProfilingError(result.description)
                }
            }
        }
    }
}
