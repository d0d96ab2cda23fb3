/*
 * Hosts the notification-subscription Compose screen and closes its activity with a result for the
 * caller. The screen reads a Compose-backed state field, which showState replaces with the mapped
 * DialogState, so the UI redraws on every new state. Screen callbacks arrive through the
 * ActionHandler methods, and each passes one SettingsAction to the view model. Effects return
 * through showEffect, which either finishes with a message or opens another screen and then
 * finishes. viewModelFactory and themeResolver must be assigned before the view is created.
 */
package ru.quasano.money.vallaNex.subscribe.presentation

import actions2.ActionHandler
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.YooViewModelProvider
import app.resources.first.SharedResources
import app.resid.DialogStringIds
import intents.channelSettings
import intents.help
import intents.toUiState
import notifications2.DialogState
import notifications2.NotificationChannelState
import notifications2.NotificationSettingsState as SettingsAction
import ru.quasano.money.core.notifications.Notice
import ru.quasano.money.core.utils.extensions.showNoticeSnackbar
import ru.quasano.money.vallaNex.subscribe.presentation.VallaNexSubscribeResultContract.Companion.EXTRA_MESSAGE
import ru.quasano.money.vallaNex.subscribe.presentation.ui.VallaNexSubscribeScreen
import ru.quasano.money.vallaNex.subscribe.presentation.ui.NotificationSettingsState
import ru.quasano.money.uicomponents.compose.fragmentComposeView
import ru.evtatia.sdk.march.g_2
import ru.evtatia.sdk.march.j
import ui.theme.ThemeRepository

internal class VallaNexSubscribeFragment : Fragment(), ActionHandler {

    companion object {
        /**
         * Simple class name, exposed through getTag.
         */
        private val TAG = VallaNexSubscribeFragment::class.java.simpleName

        fun newInstance(): VallaNexSubscribeFragment = VallaNexSubscribeFragment()
        fun getTag(): String = TAG
    }

    /**
     * Must be set before viewModel is first read, because the lazy initializer uses it; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Must be set before onCreateView, which reads the theme and the night-mode flag from it.
     */
    lateinit var themeResolver: ThemeRepository

    // The view model is stored under its own key in this fragment's store
    @Suppress("UNCHECKED_CAST")
    private val viewModel: g_2<DialogState, SettingsAction, NotificationChannelState> by lazy {
        // The class token erases the generic types, so the cast restores them, which is why the
        // unchecked warning is suppressed.
        YooViewModelProvider(viewModelStore, viewModelFactory)
            .get("vallaNexSubscribe", g_2::class.java) as g_2<DialogState, SettingsAction, NotificationChannelState>
    }

    /**
     * Backed by mutableStateOf, so each assignment in showState recomposes
     * VallaNexSubscribeScreen; until the first state arrives the screen shows Loading.
     */
    private var state: NotificationSettingsState by mutableStateOf<NotificationSettingsState>(NotificationSettingsState.Loading())

    /**
     * Returns silently when the fragment is detached. The result code is always RESULT_OK, and a
     * null message is stored as a null extra, so finishWithMessage() reaches the contract as
     * (true, null).
     */
    private fun finishWithMessage(message: String? = null) {
        val activity = activity ?: return
        val intent = Intent()
        intent.putExtra(EXTRA_MESSAGE, message)
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }

    /**
     * ChannelsList finishes without calling setResult, so the caller gets Android's default
     * RESULT_CANCELED and the contract yields (false, null).
     */
    private fun showEffect(effect: NotificationChannelState) = when (effect) {
        is NotificationChannelState.NewChannel -> finishWithMessage(getString(DialogStringIds.newChannelMessage))
        is NotificationChannelState.ShowNotificationChannelSettings -> openChannel(effect.channelId)
        is NotificationChannelState.ChannelsList -> activity?.finish()
        is NotificationChannelState.Closed -> openHelp()
    }

    /**
     * The settings activity is started before this one finishes, and the result is OK with no
     * message.
     */
    private fun openChannel(channelId: String) {
        startActivity(channelSettings(requireContext(), channelId))
        finishWithMessage()
    }

    private fun openHelp() {
        startActivity(help(requireContext()))
        finishWithMessage()
    }

    /**
     * Maps the view-model state to the screen's state model; the assignment triggers
     * recomposition.
     */
    private fun showState(state: DialogState) {
        this.state = state.toUiState()
    }

    /**
     * Each ActionHandler callback below passes exactly one fixed SettingsAction to the view model
     * and does nothing else.
     */
    override fun onDismiss() {
        viewModel.i(SettingsAction.Error)
    }

    override fun onBack() {
        viewModel.i(SettingsAction.ChannelList)
    }

    override fun onRetry() {
        viewModel.i(SettingsAction.Empty)
    }

    override fun onConfirm() {
        viewModel.i(SettingsAction.Overview)
    }

    override fun onClose() {
        viewModel.i(SettingsAction.Loading)
    }

    /**
     * The content lambda reads state, so it re-runs whenever state changes; the fragment passes
     * itself as callbacks because it implements ActionHandler.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View = fragmentComposeView(
        requireContext(), themeResolver.getGuiTheme(), themeResolver.isNightMode()
    ) {
        VallaNexSubscribeScreen(
            state = state,
            callbacks = this@VallaNexSubscribeFragment
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Binds showState and showEffect to the view lifecycle rather than the fragment's own
        // lifecycle; the trailing lambda shows a snackbar with the shared default error title.
        viewModel.j(
            viewLifecycleOwner,
            ::showState,
            ::showEffect
        ) {
            showNoticeSnackbar(Notice.createError(getString(SharedResources.defaultErrorTitle)))
                .show()
        }
    }
}
