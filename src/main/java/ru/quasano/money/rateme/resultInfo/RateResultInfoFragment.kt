/*
 * Shows one primary button that sends Close to a MarchViewModel, and dismisses the parent dialog
 * when an Empty effect arrives. The parent fragment must implement RateMeDialogListener. The view
 * model factory is injected in onCreate, so the lazily built view model is first touched in
 * onViewCreated, after injection. States are observed but ignored, and the view binding exists
 * only between onCreateView and onDestroyView.
 */
package ru.quasano.money.rateme.resultInfo

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.YooViewModelProvider
import app.ui.binding2.PrimaryButtonBinding
import app.resources.first.SharedResources
import ru.quasano.money.core.utils.extensions.showSnackbarWithMessage
import app.state5.Placeholder
import app.state5.RateResultInfoState
import rateme.ui.RateMeDialogListener
import ru.quasano.money.rateme.di.RateMeComponent
import ru.quasano.money.rateme.di.RateMeFeatureComponentHolder
import ru.evtatia.sdk.march.MarchViewModel
import ru.evtatia.sdk.march.observe
import javax.inject.Inject

class RateResultInfoFragment : Fragment() {

    private lateinit var controller: RateMeDialogListener

    private val component: RateMeComponent = RateMeFeatureComponentHolder.component
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private var binding: PrimaryButtonBinding? = null

    /**
     * Built on first use from the factory injected in onCreate and stored under the key
     * "rateResultInfo" in this fragment's store; the unchecked cast fixes the type arguments.
     */
    private val viewModel: MarchViewModel<RateResultInfoState, RateResultInfoAction, Placeholder> by lazy {
        YooViewModelProvider(
            viewModelStore,
            viewModelFactory
        ).get("rateResultInfo", MarchViewModel::class.java)
            as MarchViewModel<RateResultInfoState, RateResultInfoAction, Placeholder>
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast fails at attach time if there is no parent fragment or it does not implement
        // RateMeDialogListener.
        controller = parentFragment as RateMeDialogListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        component.injectRateResult(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PrimaryButtonBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the destroyed view is not held; after this, requireBinding throws.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireBinding().button.setOnClickListener { viewModel.handleAction(RateResultInfoAction.Close) }

        viewModel.observe(
            viewLifecycleOwner,
            ::showState,
            ::showEffect
        ) {
            // Shows a snackbar with the default error title; this lambda is the last argument to
            // observe, after the state and effect handlers.
            showSnackbarWithMessage(getString(SharedResources.error_code_default_title)).show()
        }
    }

    private fun requireBinding(): PrimaryButtonBinding {
        return requireNotNull(binding)
    }

    private fun showState(state: RateResultInfoState) {
        // nothing to do
    }

    private fun showEffect(effect: Placeholder) {
        when (effect) {
            is Placeholder.Empty -> dismissController()
        }
    }

    private fun dismissController() = controller.dismiss()

    companion object {
        fun newInstance(): RateResultInfoFragment {
            return RateResultInfoFragment()
        }
    }

}
