/*
 * Hosts the launcher screen in a fragment. onCreate injects the theme, view model factory and
 * navigator from the feature component. onCreateView then returns a themed Compose view that runs
 * PrideRelLauncherController. newInstance puts the start source into the arguments, and
 * onCreateView reads it back.
 */
package ru.quasano.money.loyalty.cards.launcher.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.navigation4.OfferNavigator
import javax.inject.Inject
import ru.quasano.money.loyalty.cards.di.PrideRelFeatureComponent
import ru.quasano.money.loyalty.cards.di.PrideRelFeatureComponentHolder
import ru.quasano.money.uicomponents.compose.fragmentComposeView
import ui.theme.ThemeRepository

class PrideRelLauncherFragment : Fragment() {
    private val componentHolder: PrideRelFeatureComponent = PrideRelFeatureComponentHolder.component

    @Inject
    lateinit var themeResolver: ThemeRepository

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var integration: OfferNavigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before onCreateView reads the lateinit fields; otherwise reading
        // them throws UninitializedPropertyAccessException.
        componentHolder.injectLauncher(this)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return fragmentComposeView(requireContext(), themeResolver.getGuiTheme(), themeResolver.isNightMode()) {
            // getInt gives 0 when the arguments exist without the key, so -1 is used only when the
            // arguments are null.
            PrideRelLauncherController(
                startSource = arguments?.getInt(ARG_START_SRC) ?: -1,
                viewModelFactory = viewModelFactory,
                integration = integration,
            )
        }
    }


    companion object {
        private const val ARG_START_SRC = "ru.quasano.money.loyalty.cards.launcher.ui.start_source_ordinal"
        private val TAG: String = PrideRelLauncherFragment::class.java.simpleName

        fun newInstance(startSource: Int): PrideRelLauncherFragment = PrideRelLauncherFragment().apply {
            arguments = Bundle().apply { putInt(ARG_START_SRC, startSource) }
        }

        /**
         * Returns the class's simple name, PrideRelLauncherFragment, which is computed once in the
         * companion.
         */
        fun getTag() = TAG
    }
}
