/*
 * Shows a header-and-button screen that starts an external email-request auth flow and closes its
 * activity with that flow's result. Button clicks and OK results are sent to the view model as
 * events, and its effects drive the screen. StartAuth launches the Intent from authManager through
 * the result launcher, and CloseScreenWithSuccess sets the activity result and finishes. View
 * model state is ignored, and errors show a default snackbar.
 */
package ru.quasano.money.auth.controller.email

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.YooViewModelProvider
import app.injection.auth2.ViewState
import app.resources.first.SharedResources
import ru.quasano.money.auth.AuthManager
import ru.quasano.money.core.utils.extensions.showSnackbarWithMessage
import ru.evtatia.sdk.march.MarchViewModel
import ru.evtatia.sdk.march.observe
import ui.binding2.HeaderButtonsBinding
import ui.theme.ThemeRepository

class EmailRequestFragment : Fragment() {

    /**
     * These must be assigned before onViewCreated, since the lazy view model and the StartAuth
     * branch read them; earlier access throws UninitializedPropertyAccessException.
     */
    internal lateinit var authManager: AuthManager
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    internal lateinit var themeResolver: ThemeRepository
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var _binding: HeaderButtonsBinding? = null

    /**
     * Fetched from this fragment's store under the key "emailRequest", so the same instance
     * survives configuration changes; the cast is unchecked because the provider returns the raw
     * class.
     */
    private val viewModel: MarchViewModel<ViewState, EmailRequestEvent, EmailRequestEffect> by lazy {
        YooViewModelProvider(viewModelStore, viewModelFactory)
            .get(
                "emailRequest",
                MarchViewModel::class.java
            ) as MarchViewModel<ViewState, EmailRequestEvent, EmailRequestEffect>
    }
    /**
     * requireArguments throws if the fragment was built without arguments; the result is null when
     * the key is absent.
     */
    private val accessToken: String? by lazy {
        requireArguments().getString("ru.yandex.money.extra.EXTRA_ACCESS_TOKEN")
    }
    /**
     * Throws IllegalArgumentException if read outside the view lifecycle.
     */
    private val binding: HeaderButtonsBinding
        get() = requireNotNull(_binding)

    /**
     * Registered at construction because the Activity Result API requires registration before the
     * fragment is created.
     */
    private val launcher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onActivityResult(result)
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = HeaderButtonsBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from holding a destroyed view hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()
        setupClickListener()

        // Observation is bound to the view lifecycle, and the error callback ignores the failure
        // and shows a generic message.
        viewModel.observe(
            lifecycleOwner = viewLifecycleOwner,
            onState = ::showState,
            onEffect = ::showEffect
        ) { errorFailure ->
            showSnackbarWithMessage(getString(SharedResources.errorCodeDefaultTitle))
                .show()
        }
    }

    private fun setupToolbar() {
        with(binding) {
            // If the host is not an AppCompatActivity, toolbar setup is skipped.
            val activity = requireActivity() as? AppCompatActivity
            activity?.let {
                it.setSupportActionBar(topBar.toolbar)
                it.supportActionBar?.setDisplayHomeAsUpEnabled(true)
                it.title = null
            }

        }
    }

    private fun setupClickListener() = with(binding) {
        primaryButton.setOnClickListener(::onButtonClick)
    }

    private fun showEffect(effect: EmailRequestEffect) {
        when (effect) {
            EmailRequestEffect.StartAuth -> {
                // The token may be null here and is passed to authManager as is.
                val intentAuth = authManager.emailRequest(
                    themeRes = themeResolver.getCurrentTheme().themeRes,
                    accessToken = accessToken
                )
                // The outcome returns through the launcher callback to onActivityResult.
                launcher.launch(intentAuth)
            }
            is EmailRequestEffect.CloseScreenWithSuccess -> {
                requireActivity().run {
                    // The effect's Intent may be null and becomes the activity's result data
                    // unchanged.
                    setResult(Activity.RESULT_OK, effect.data)
                    finish()
                }
            }
        }
    }

    private fun onButtonClick(view: View) {
        viewModel.handleAction(EmailRequestEvent.Click)
    }

    private fun onActivityResult(result: ActivityResult) {
        // Only RESULT_OK is forwarded, so a cancelled auth flow leaves this screen open.
        if (result.resultCode == Activity.RESULT_OK) {
            viewModel.handleAction(EmailRequestEvent.Finish(result.data))
        }
    }

    // The screen has nothing to render from its state.
    private fun showState(state: ViewState) {

    }

    companion object FragmentFactory{
        fun newInstance(accessToken: String): EmailRequestFragment {
            return EmailRequestFragment().apply {
                arguments = Bundle().apply {
                    // Uses the same extra key that the activity reads and that accessToken looks
                    // up.
                    putString("ru.yandex.money.extra.EXTRA_ACCESS_TOKEN", accessToken)
                }
            }
        }
    }
}
