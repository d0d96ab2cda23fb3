/*
 * Drives the p2p transfer form. When a recipient is selected it shows progress, then on the
 * background executor gets a profiling session id and fetches transfer options. It posts the
 * outcome through the main-thread executor to update the view and hide progress. The view is a
 * nullable var, so every view call becomes a no-op once it is set to null. The session id is
 * written on the background thread and read inside the main-thread callback.
 */
package ru.quasano.money.transfers

import account.AccountProvider
import account.prefs.di.AccountPrefsProvider
import api.result.Outcome
import app.transfer.model.Recipient
import app.utils.extensions.getErrorMessageRes
import app.utils.extensions.isRecipientNotFound
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.analytics.events.parameters.StringParameter
import ru.quasano.money.remoteconfig.model.ResourcesConfig
import ru.quasano.money.transfers.api.model.TransferOptionAvailability
import ru.quasano.money.transfers.repository.TransferApiRepositoryImpl
import ru.evtatia.sdk.yooprofiler.ProfileEventType
import ru.evtatia.sdk.yooprofiler.YooProfiler
import transfer.ui.RecipientSelectionListener
import transfer.ui.TransferFormView
import transfers.api.TransferOptionSuccessResponse

/**
 * Controls the p2p transfer form screen.
 * This implementation controls the business logic
 * related to response handling.
 *
 */
class P2pScreenPresenter(
    var view: TransferFormView?,
    private val transferApiRepository: TransferApiRepositoryImpl,
    private val profiler: YooProfiler,
    private val accountProvider: AccountProvider,
    private val accountPrefsProvider: AccountPrefsProvider,
    private val resourcesConfig: ResourcesConfig,
    private val backgroundExecutor: (() -> Unit) -> Unit,
    private val mainThreadExecutor: (() -> Unit) -> Unit,
    private val sendAnalytics: (AnalyticsEvent) -> Unit
) : RecipientSelectionListener {

    /**
     * Session id reused by later selections. When profiling fails it holds the failure description
     * instead, so profiling is not repeated while this is non-empty.
     */
    private var sessionId: String? = null
    private var contactName: String? = null
    private var recipient: Recipient? = null
    private var parameters: Map<String, String>? = null

    /**
     * Matches if any option, not all, is blocked by recipient ambiguity, so one ambiguous option
     * makes the whole response count as ambiguous.
     */
    private fun hasRecipientAmbiguity(response: TransferOptionSuccessResponse): Boolean {
        return response.items.any { option ->
            option.availability.reason == TransferOptionAvailability.Reason.RECIPIENT_AMBIGUITY
        }
    }

    private fun requestTransferOptions(
        recipient: Recipient,
        parameters: Map<String, String>,
        contactName: String?
    ) {
        // Blocking call on the caller's thread: onRecipientSelected calls this from the background
        // executor, and only the view updates are posted to the main thread.
        val result = transferApiRepository.transferOptions(recipient)

        mainThreadExecutor.invoke {
            when (result) {
                is Outcome.Success -> {
                    if (hasRecipientAmbiguity(result.value)) {
                        view?.showEmptyState()
                    } else {
                        // requireNotNull throws if no session id is stored; onRecipientSelected
                        // assigns one before calling here.
                        view?.proceedToTransfer(parameters, result.value, requireNotNull(sessionId), contactName)
                    }
                }

                is Outcome.Failure -> {
                    // A recipient-not-found error resets the form instead of showing a message.
                    if (result.error.isRecipientNotFound()) {
                        view?.clearForm()
                    } else {
                        val messResId = result.error.getErrorMessageRes()
                        view?.showMessage(messResId)
                    }
                }
            }

            // Runs after every branch, ending the progress shown in onRecipientSelected.
            view?.showProgress(false)
        }
    }

    private fun sendProfilingEvent(status: String) {
        // Send profiling event
        val event = AnalyticsEvent("THMProfiling")
            .addParameter(StringParameter("result", status))

        sendAnalytics.invoke(event)
    }

    //region RecipientSelectionListener implementation:
    override fun onRecipientUpdated(updatedRecipient: String?) {
        // Null or empty values are ignored, but a blank value such as " " still reaches the view.
        if (updatedRecipient != null && updatedRecipient.isNotEmpty()) {
            view?.showRecipient(updatedRecipient)
        }
    }

    override fun onRecipientCleared() {
        val recipient = accountPrefsProvider.store.accountId
        // Plain concatenation with no separator, for example invite link "L" and account id "42"
        // give "L42".
        val referralLinkToShare = resourcesConfig.inviteLink + recipient
        view?.showInviteLink(referralLinkToShare)
    }

    override fun onRecipientSelected(
        recipient: Recipient,
        parameters: Map<String, String>,
        contactName: String?
    ) {
        this.recipient = recipient
        this.parameters = parameters
        this.contactName = contactName

        view?.showProgress(true)
        backgroundExecutor.invoke {
            // Profiling runs only while no session id is stored. account!! throws if no account is
            // loaded.
            if (sessionId.isNullOrEmpty()) {
                sessionId = when (val result = profiler.profile(
                    ProfileEventType.TRANSACTION_OTHER,
                    accountProvider.account!!.accountInfo.account
                )) {
                    is YooProfiler.Result.Success -> result.sessionId.also {
                        sendProfilingEvent("THM_OK")
                    }

                    is YooProfiler.Result.Fail -> result.description.also {
                        sendProfilingEvent(it)
                    }
                }
            }
            requestTransferOptions(recipient, parameters, contactName)
        }
    }
    //endregion
}
