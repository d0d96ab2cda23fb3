/*
 * Shows the add-funds widget inside a fragment: onCreateView builds a Compose view themed from
 * themeResolver, renders PriroFenController with the injected factory, and gives it a callback
 * that starts AddFundsListActivity. Both lateinit fields must be assigned before onCreateView
 * runs.
 */
package ru.quasano.money.topUpWidget.addFunds.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import ru.quasano.money.topUpWidget.addFunds.presentation.ui.PriroFenController
import ru.quasano.money.transfers.addFunds.AddFundsListActivity
import ru.quasano.money.uicomponents.compose.fragmentComposeView
import ui.theme.ThemeRepository

/**
 * AddFundsFragment hosts the add funds widget compose content
 */
internal class AddFundsFragment : Fragment() {

    /**
     * Supplies the GUI theme and night-mode flag for the Compose view; reading it before
     * assignment throws UninitializedPropertyAccessException.
     */
    lateinit var themeResolver: ThemeRepository

    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return fragmentComposeView(requireContext(), themeResolver.getGuiTheme(), themeResolver.isNightMode()) {
            PriroFenController(viewModelFactory) {
                // requireContext() runs when the callback fires, not when the view is built, and
                // throws if the fragment is detached by then.
                startActivity(AddFundsListActivity.createIntent(requireContext()))
            }
        }
    }

    companion object {
        private val TAG = AddFundsFragment::class.java.simpleName
        fun newInstance(): AddFundsFragment {
            return AddFundsFragment()
        }
    }
}
