/*
 * Renders the onboarding identification screen through a MarchViewModel: button clicks and dialog
 * choices become actions, and the view model answers with states and effects. A Loading state
 * shows a spinner, and a Content state shows one row per feature highlight. Effects launch an
 * identification activity, open the method dialog or open the statuses screen. When a launched
 * identification returns RESULT_OK, the host activity finishes with RESULT_OK. The host activity
 * must implement OnboardingIdentificationIntegration, and viewModelFactory and
 * welradexResourceManager must be assigned before the view model or the dialog is first used.
 */
package ru.quasano.money.identification.onboarding

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.YooViewModelProvider
import app.resources.first.SharedResources
import binding.ScrollFormBinding
import identification.welradex.WelradexMethodsProvider
import ru.quasano.money.identification.onboarding.OnboardingIdentificationEffect
import onboarding.OnboardingIdentificationIntegration
import ru.quasano.money.core.utils.extensions.showSnackbarWithMessage
import ru.quasano.money.core.utils.extensions.withChildFragmentManager
import ru.quasano.money.identification.welradex_methods_dialog.presentation.WelradexMethodsBottomSheetDialog
import ru.quasano.money.identification.view.PrivilegeTextView
import ru.evtatia.sdk.gui.gui.Dimens
import ru.evtatia.sdk.march.MarchViewModel
import ru.evtatia.sdk.march.observe

internal class OnboardingIdentificationFragment : Fragment(), WelradexMethodsBottomSheetDialog.DialogListener {

    /**
     * Fetched from this fragment's store under a fixed key and cast without a check to the generic
     * type; lazy, so viewModelFactory must be set before the first access in onViewCreated.
     */
    @Suppress("UNCHECKED_CAST")
    private val viewModel by lazy {
        YooViewModelProvider(viewModelStore, viewModelFactory)
                .get("onboardingIdentification", MarchViewModel::class.java)
                as MarchViewModel<OnboardingIdentificationState, OnboardingIdentificationAction, OnboardingIdentificationEffect>
    }

    /**
     * The cast throws ClassCastException if the host activity does not implement the integration;
     * lazy, so it runs only when an effect first needs an intent.
     */
    private val integration by lazy { activity as OnboardingIdentificationIntegration }

    /**
     * Registered at construction because the Activity Result API needs registration before the
     * fragment starts; the Fns and Esia launches share it, so both results reach
     * onIdentificationResult.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::onIdentificationResult)

    private var _binding: ScrollFormBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView; outside that window requireNotNull throws
     * IllegalArgumentException.
     */
    private val binding: ScrollFormBinding
        get() = requireNotNull(_binding)

    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    internal lateinit var welradexResourceManager: WelradexMethodsProvider

    /**
     * Dialog choices are passed on as actions rather than acted on here, so the view model decides
     * which effect follows.
     */
    override fun onEsiaMethodSelected() {
        viewModel.handleAction(OnboardingIdentificationAction.OpenEsiaIdentification)
    }

    override fun onFnsMethodSelected() {
        viewModel.handleAction(OnboardingIdentificationAction.OpenFnsIdentification)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ScrollFormBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.primaryButton.setOnClickListener(::onStartIdentificationClick)
        binding.secondaryButton.setOnClickListener(::onOpenAllIdentificationsClick)

        // Updates are scoped to viewLifecycleOwner; the third callback shows a generic error
        // snackbar.
        viewModel.observe(
                viewLifecycleOwner,
                ::showState,
                ::showEffect,
                { showSnackbarWithMessage(getString(SharedResources.error_code_default_title)).show() }
        )
    }

    private fun showEffect(effect: OnboardingIdentificationEffect) {
        when (effect) {
            is OnboardingIdentificationEffect.ShowFnsIdentification -> {
                launchIntent(integration.fnsIntent)
            }
            is OnboardingIdentificationEffect.ShowEsiaIdentification -> {
                launchIntent(integration.esiaIntent)
            }
            is OnboardingIdentificationEffect.ShowWelradexMethodsDialog -> {
                openWelradexMethodsDialog()
            }
            is OnboardingIdentificationEffect.ShowIdentificationStatuses -> {
                // Started without the launcher, so any result from the statuses screen is ignored.
                this.startActivity(integration.statusesIntent)
            }
        }
    }

    private fun showState(state: OnboardingIdentificationState) {
        when (state) {
            is OnboardingIdentificationState.Loading -> {
                binding.stateFlip.showLoading()
            }
            is OnboardingIdentificationState.Content -> {
                binding.stateFlip.showContent()
                val textViewBottomPadding = resources.getDimensionPixelSize(Dimens.itemSpacing)
                // Clearing first makes each Content state replace the rows instead of adding to
                // them; null highlights leave the list empty.
                binding.detailsLayout.removeAllViews()
                state.highlights?.forEach { feature ->
                    binding.detailsLayout.apply {
                        addView(
                                PrivilegeTextView(requireContext()).apply {
                                    setPadding(0, 0, 0, textViewBottomPadding)
                                    setText(feature.title)
                                    // Unavailable features are still listed but drawn disabled.
                                    isEnabled = feature.available
                                }
                        )
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding when the view is destroyed keeps the fragment from holding on to
        // views it no longer shows.
        _binding = null
    }

    private fun onStartIdentificationClick(view: View) {
        viewModel.handleAction(OnboardingIdentificationAction.StartIdentification)
    }

    private fun onOpenAllIdentificationsClick(view: View) {
        viewModel.handleAction(OnboardingIdentificationAction.OpenAllIdentifications)
    }

    private fun openWelradexMethodsDialog() {
        // This fragment implements the dialog's DialogListener, and a choice comes back through
        // onEsiaMethodSelected or onFnsMethodSelected.
        withChildFragmentManager {
            WelradexMethodsBottomSheetDialog.show(
                    it,
                    welradexResourceManager.content
            )
        }
    }

    // Closes the screen once identification has finished successfully
    private fun onIdentificationResult(result: ActivityResult) {
        // Any result code other than RESULT_OK, such as a cancel, leaves the screen open;
        // activity?. does nothing if the fragment is detached.
        if (result.resultCode == Activity.RESULT_OK) {
            activity?.apply {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    private fun launchIntent(intent: Intent) {
        resultLauncher.launch(intent)
    }
}
