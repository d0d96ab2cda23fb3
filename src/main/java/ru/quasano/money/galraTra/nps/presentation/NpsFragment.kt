/*
 * Shows the NPS survey as a bottom-sheet dialog. It reads its PollIdentifier from arguments set by
 * newInstance, injects dependencies in onCreate, and builds a fragment-scoped RuntimeViewModel
 * through the assisted factory. The Compose NpsScreenController renders the state and calls back
 * to dismiss or to expand the sheet. The view model gets Retry once the view exists and Close on
 * dismissal, while analyticsFeature's shown flag is set true in onViewCreated and false in
 * onDestroy.
 */
package ru.quasano.money.galraTra.nps.presentation

import analytics4.AnalyticsListener
import android.content.DialogInterface
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import ru.quasano.money.galraTra.di.GalraTraFeatureComponentHolder
import ru.quasano.money.galraTra.impl.SurveyAction
import ru.quasano.money.galraTra.impl.SurveyScreenState
import ru.quasano.money.galraTra.impl.SurveyOutcome
import ru.quasano.money.galraTra.model.PollIdentifier
import ru.quasano.money.galraTra.nps.impl.NpsViewModelFactory
import ru.quasano.money.galraTra.nps.presentation.ui.NpsScreenController
import ru.quasano.money.uicomponents.compose.fragmentComposeView
import ru.evtatia.sdk.gui.utils.extensions.d
import ru.evtatia.sdk.gui.widgetV2.dialog.YmBaseBottomSheetDialogFragment
import ru.evtatia.sdk.gui.widgetV2.dialog.bottomSheetBehavior
import ru.evtatia.sdk.march.RuntimeViewModel
import styles.NpsStyles
import ui.theme.ThemeRepository

class NpsFragment : YmBaseBottomSheetDialogFragment() {

    /**
     * Injected fields are only set after injectNps in onCreate, so nothing may read them earlier.
     */
    @Inject
    lateinit var themeResolver: ThemeRepository

    @Inject
    lateinit var analyticsSender: AnalyticsListener

    @Inject
    lateinit var assistedNpsViewModelFactory: NpsViewModelFactory.AssistedFactory

    private val featureComponent = GalraTraFeatureComponentHolder.featureComponent

    /**
     * Fails fast if the fragment was created without newInstance, because the survey cannot be
     * identified.
     */
    private val pollIdentifier by lazy {
        arguments?.getParcelable<PollIdentifier>(KEY_NPS_POLL_IDENTIFIER)
            ?: throw IllegalArgumentException("NpsFragment did not get pollIdentifier")
    }
    /**
     * Lazily created on first use, which must come after injection. ViewModelProvider keeps the
     * instance across configuration changes, so the factory only runs when none is stored for this
     * fragment.
     */
    private val viewModel: RuntimeViewModel<SurveyScreenState, SurveyAction, SurveyOutcome> by lazy {
        ViewModelProvider(
            this,
            assistedNpsViewModelFactory.create(pollIdentifier)
        ).get(RuntimeViewModel::class.java)
                as RuntimeViewModel<SurveyScreenState, SurveyAction, SurveyOutcome>
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before anything touches viewModel, since the lazy initializer needs the
        // injected factory.
        featureComponent.injectNps(this)

        setStyle(STYLE_NORMAL, NpsStyles.bottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View =
        fragmentComposeView(
            requireContext(),
            themeResolver.getGuiTheme(),
            themeResolver.isNightMode()
        ) {
            // Expanding the sheet is delegated to updateDialogHeight whenever the controller
            // reports a state change.
            NpsScreenController(
                viewModel = viewModel,
                onDismiss = ::dismiss,
                onStateChanged = ::updateDialogHeight
            )
        }

    override fun onDestroy() {
        super.onDestroy()
        // Paired with setShown(true) in onViewCreated.
        featureComponent.analyticsFeature.setShown(false)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Any dismissal, by the user or by the controller, sends Close to the survey logic.
        viewModel.i(SurveyAction.Close)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        featureComponent.analyticsFeature.setShown(true)
        // Sent on every view creation, including after recreation.
        viewModel.i(SurveyAction.Retry)

        // Example: a display height of 2000 with d() giving 100 leaves 1900, and 60% of that caps
        // the peek at 1140. A measured height of 800 peeks at 800, while 1500 is clamped to 1140.
        attachListener(listener = {
            val displayHeight = Resources.getSystem().displayMetrics.heightPixels
            val statusBarInsets = view.context.d()
            val maxDialogContentHeight = displayHeight - statusBarInsets
            val measuredHeight = view.measuredHeight
            // при изначальном раскрытии диалог не может занимать больше 60% контента
            val peekHeight = (maxDialogContentHeight * 0.6).toInt().run {
                measuredHeight.coerceAtMost(this)
            }
            this.bottomSheetBehavior
                .setPeekHeight(peekHeight)
        })
    }

    private fun updateDialogHeight() {
        // Skipped when the view is gone, for example after onDestroyView.
        view?.let {
            val displayHeight = Resources.getSystem().displayMetrics.heightPixels
            // Peeking at the full display height lets the sheet open as far as it can.
            this.bottomSheetBehavior
                .setPeekHeight(displayHeight)
        }
    }

    companion object {

        private const val KEY_NPS_POLL_IDENTIFIER = "npsPollIdentifier"

        /**
         * The only shown way to supply the pollIdentifier argument the fragment requires.
         */
        fun newInstance(pollIdentifier: PollIdentifier) = NpsFragment().apply {
            arguments = Bundle().apply {
                putParcelable(KEY_NPS_POLL_IDENTIFIER, pollIdentifier)
            }
        }
    }
}
