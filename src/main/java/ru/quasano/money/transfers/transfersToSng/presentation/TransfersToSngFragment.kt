/*
 * Shows the transfers-to-SNG screen as a Compose view inside a fragment. The injected theme,
 * message, routing and view-model-factory objects feed TransfersToSngScreenController, which gets
 * two callbacks: starting a transfer opens the deeplink URL as an ACTION_VIEW intent through the
 * injected IntentHandler, and closing finishes the hosting activity.
 */
package ru.quasano.money.transfers.transfersToSng.presentation

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import ru.quasano.money.transfers.transfersToSng.presentation.ui.TransfersToSngScreenController
import ru.quasano.money.uicomponents.compose.fragmentComposeView
import app.common.messages.ResourceFailureMessageProvider
import app.events.IntentHandler
import ui.theme.ThemeRepository

class TransfersToSngFragment : Fragment() {

    /**
     * All four lateinit fields must be injected before onCreateView runs, otherwise reading them
     * throws.
     */
    @Inject
    lateinit var themeResolver: ThemeRepository

    @Inject
    lateinit var errorMessageRepository: ResourceFailureMessageProvider

    @Inject
    lateinit var defaultDeeplinkRouter: IntentHandler

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Palette and night mode are read once, when the view is created.
        return fragmentComposeView(
            context = requireContext(),
            palette = themeResolver.getGuiTheme(),
            darkTheme = themeResolver.isNightMode()
        ) {
            TransfersToSngScreenController(
                viewModelFactory = viewModelFactory,
                errorMessageRepository = errorMessageRepository,
                onStartTransfer = ::openDeeplink,
                onClose = {
                    requireActivity().finish()
                }
            )
        }
    }

    private fun openDeeplink(deeplinkUrl: String) {
        // The URL is parsed as it is, and the intent goes to the IntentHandler rather than to
        // startActivity.
        Intent().let { intent ->
            intent.data = Uri.parse(deeplinkUrl)
            intent.action = Intent.ACTION_VIEW
            defaultDeeplinkRouter.handle(requireContext(), intent)
        }
    }

    companion object
}
