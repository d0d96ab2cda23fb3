/*
 * Shows the CSI poll as a bottom-sheet dialog whose Compose content is bound to a view model made
 * for one poll. newInstance puts the poll identifier in the arguments, it is read lazily, and it
 * is passed to the injected assisted factory. Injection in onCreate must run before the view model
 * is first used in onCreateView or onViewCreated. The lifecycle hooks report the shown state to
 * analytics, send Retry when the view is created and Close on dismiss, and set the sheet's peek
 * height.
 */
package ru.quasano.money.galraTra.csi.presentation

import android.content.DialogInterface
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import design.R
import javax.inject.Inject
import ru.quasano.money.galraTra.csi.impl.CsiViewModel
import ru.quasano.money.galraTra.csi.impl.CsiViewModelFactory
import ru.quasano.money.galraTra.csi.presentation.ui.CsiScreenController
import ru.quasano.money.galraTra.di.GalraTraFeatureComponentHolder
import ru.quasano.money.galraTra.impl.SurveyAction
import ru.quasano.money.galraTra.model.PollIdentifier
import ru.quasano.money.uicomponents.compose.fragmentComposeView
import ru.evtatia.sdk.gui.utils.extensions.d
import ru.evtatia.sdk.gui.widgetV2.dialog.YmBaseBottomSheetDialogFragment
import ru.evtatia.sdk.gui.widgetV2.dialog.bottomSheetBehavior
import ru.evtatia.sdk.march.RuntimeViewModel
import ui.theme.ThemeRepository

class CsiFragment: YmBaseBottomSheetDialogFragment() {
    @Inject
    lateinit var themeResolver: ThemeRepository

    @Inject
    lateinit var assistedCsiViewModelFactory: CsiViewModelFactory.AssistedFactory

    private val component = GalraTraFeatureComponentHolder.featureComponent

    /**
     * Throws when the fragment was not created through newInstance, because then the arguments
     * lack the identifier.
     */
    private val pollIdentifier: PollIdentifier by lazy {
        arguments?.getParcelable(CSI_POLL_IDENTIFIER_TAG)
                ?: throw IllegalArgumentException("CsiFragment did not get pollIdentifier")
    }

    /**
     * Scoped to this fragment, so ViewModelProvider returns the stored instance after recreation
     * and calls the factory only when none exists.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, assistedCsiViewModelFactory.create(pollIdentifier))
            .get(RuntimeViewModel::class.java) as CsiViewModel
    }

    /**
     * Passed to the screen controller so it can raise the peek height to the full display height;
     * does nothing once the view is gone.
     */
    private fun updateDialogHeight() {
        view?.apply {
            val screenHeight = Resources.getSystem().displayMetrics.heightPixels
            this@CsiFragment.bottomSheetBehavior.peekHeight = screenHeight
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        component.injectCsi(this)
        setStyle(STYLE_NORMAL, R.style.DefaultThemeBottomSheetDialog)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        return fragmentComposeView(requireContext(), themeResolver.getGuiTheme(), themeResolver.isNightMode()) {
            CsiScreenController(viewModel, ::dismiss, ::updateDialogHeight)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        component.analyticsFeature.setShown(false)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        viewModel.i(SurveyAction.Close)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        component.analyticsFeature.setShown(true)
        viewModel.i(SurveyAction.Retry)
        attachListener({
            val screenHeight = Resources.getSystem().displayMetrics.heightPixels
            // Limits the sheet to 70% of the screen height minus d(): with a 2000 px screen and
            // d() of 100, the cap is 1900 × 0.7 = 1330, so a 1500 px view peeks at 1330 and a 900
            // px view keeps 900.
            val maxDialogHeight = (screenHeight - view.context.d()) * 0.7
            this@CsiFragment.bottomSheetBehavior.peekHeight = view.measuredHeight.coerceAtMost(maxDialogHeight.toInt())
        })
    }

    companion object {
        private const val CSI_POLL_IDENTIFIER_TAG = "csiPollIdentifier"

        fun newInstance(pollIdentifier: PollIdentifier): CsiFragment {
            val csiFragment = CsiFragment()
            csiFragment.arguments = Bundle().apply { putParcelable(CSI_POLL_IDENTIFIER_TAG, pollIdentifier) }
            return csiFragment
        }
    }
}
