/*
 * Loads the identification statuses and handles taps on their actions. dismiss runs in the
 * background. It requests an account info update, then loads the citizenships and maps each one to
 * a StatusViewModel. It then picks which status page to select and shows either the statuses or an
 * error on the view. StatusPageStorage holds the shared state: the default and selected page and
 * the flag for the one-time start event. Every path reads the current account with !!, so it needs
 * an account to be present.
 */
package ru.quasano.money.identification.status

import account.AccountProvider
import app.remoteconfig.RemoteConfigProvider
import identification.status.StatusPageStorage
import identification.status.StatusPresenter
import identification.status.StatusView
import app.common.messages.FailureMessageProvider
import app.common.action.Runners
import app.content.IdentificationInfo
import identification.methods2.Mapper
import identification.data.CitizenshipRepository
import api.result.Outcome
import ru.quasano.money.account.models.AccountStatus
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.analytics.events.parameters.StringParameter
import ru.quasano.money.core.arch.AbstractProgressPresenter
import ru.quasano.money.identification.model.StatusViewModel
import ru.quasano.money.identification_data.domain.StatusPage

class IdentificationStatusesPresenter(
    view: StatusView,
    private val identificationInfoRepository: CitizenshipRepository,
    private val accountProvider: AccountProvider,
    private val applicationConfig: RemoteConfigProvider,
    private val updateAccountInfo: (String) -> Unit,
    private val statusMapper: Mapper<IdentificationInfo, StatusViewModel>,
    private val state: StatusPageStorage,
    private val sendAnalytic: (event: AnalyticsEvent) -> Unit,
    private val errorMessageRepository: FailureMessageProvider,
    executors: Runners
): AbstractProgressPresenter<StatusView>(executors, view), StatusPresenter {
    /**
     * Sends the start event at most once for a given storage. The flag is checked first and set
     * only after sending, so later successful loads skip it.
     */
    private fun trackAllStartOnce() {
        if (state.isAnalyticsSent()) return

        sendAnalytic(AnalyticsEvent("identification.allStart").apply {
            addParameter(StringParameter("currentStatus", accountProvider.account!!.accountInfo.accountStatus.code))
        })
        state.setAnalyticsSent(true)
    }

    /**
     * Every branch of performAction reports its tap through this method, passing an account status
     * code.
     */
    private fun trackIdentificationAction(identificationType: String) {
        sendAnalytic(AnalyticsEvent("identification.tapOnIdentificationAction").apply {
            addParameter(
                StringParameter(
                    "identificationType",
                    identificationType
                )
            )
        })
    }

    /**
     * A stored default page wins. Otherwise NAMED maps to NAMED, IDENTIFIED maps to
     * IDENTIFICATION, and any other status maps to ANONYMOUS. The selection is always overwritten.
     */
    private fun resolveStatusPage() {
        state.setSelectedStatusPage(state.getDefaultStatusPage() ?: when (accountProvider.account!!.accountInfo.accountStatus) {
            AccountStatus.NAMED -> StatusPage.NAMED
            AccountStatus.IDENTIFIED -> StatusPage.IDENTIFICATION
            else -> StatusPage.ANONYMOUS
        })
    }

    override fun dismiss() {
        // The whole sequence runs on the background executor. View calls are wrapped in onView.
        backgroundExecutor {
            // The account info update is requested before the citizenship load, using the current
            // access token.
            updateAccountInfo(accountProvider.account!!.accessToken)

            when (val response = identificationInfoRepository.getCitizenships()) {
                is Outcome.Success -> {
                    val citizenships = response.value.map { item ->
                        statusMapper.map(item)
                    }
                    // This must run before the getSelectedStatusPage reads below, because they
                    // read the value it stores.
                    resolveStatusPage()
                    // A resolved ANONYMOUS page with light identification in progress gives NAMED.
                    // A resolved NAMED page stays NAMED. ANONYMOUS is the fallback only when the
                    // storage returns null.
                    val statusPage = (if (state.getSelectedStatusPage() == StatusPage.ANONYMOUS && accountProvider.account!!.accountInfo.isLightIdentificationInProgress) {
                        StatusPage.NAMED
                    } else {
                        null
                    }) ?: state.getSelectedStatusPage() ?: StatusPage.ANONYMOUS

                    onView {
                        showStatuses(statuses = citizenships, statusPage = statusPage)
                    }

                    // The start event is tracked only on success, after the statuses are shown.
                    trackAllStartOnce()
                }
                is Outcome.Failure -> {
                    // On failure the error is turned into a message. No page is resolved and no
                    // start event is sent.
                    val error = errorMessageRepository.getFailureMessage(response.error)
                    onView {
                        showError(error)
                    }
                }
            }
        }
    }

    /**
     * Action codes other than 0, 1 and 2 are ignored.
     */
    override fun performAction(actionType: Int) {
        when (actionType) {
            // action of the anonymous or named status page
            0 -> {
                // A NAMED account reports the NAMED code. IDENTIFIED and every other status report
                // the ANONYMOUS code.
                val identificationType = (if (accountProvider.account!!.accountInfo.accountStatus == AccountStatus.NAMED) {
                    AccountStatus.NAMED
                } else {
                    AccountStatus.ANONYMOUS
                }).code
                trackIdentificationAction(identificationType)
                onView {
                    showRetry()
                }
            }
            // action of the named status page
            1 -> {
                val identificationType = AccountStatus.NAMED
                trackIdentificationAction(identificationType.code)
                val accountInfo = accountProvider.account!!.accountInfo

                // The view changes only for accounts that are neither NAMED nor IDENTIFIED and
                // have no light identification in progress. Otherwise only the tap is tracked.
                if (accountInfo.accountStatus != identificationType
                    && accountInfo.accountStatus != AccountStatus.IDENTIFIED
                    && !accountInfo.isLightIdentificationInProgress) {

                    // The remote config alerts flag decides between hiding progress and showing
                    // content.
                    if (applicationConfig.alerts.enabled) {
                        onView {
                            hideProgress()
                        }
                    } else {
                        onView {
                            showContent()
                        }
                    }
                }
            }
            // action of the identified status page
            2 -> {
                trackIdentificationAction(AccountStatus.IDENTIFIED.code)

                onView {
                    showEmptyState()
                }
            }
        }
    }
}
