/*
 * Hosts the screen that prepares identity confirmation, with a confirm button and a toolbar back
 * arrow. The assigned walletIdentificationRepository feeds a lazy chain: interactor, then factory,
 * then view model, so it must be set before onViewCreated first touches the view model. The view
 * model's states toggle the button's progress indicator. Its effects either pass loaded data to
 * the hosting activity, show an error snackbar or finish the activity. The binding exists only
 * between onCreateView and onDestroyView.
 */
package ru.quasano.money.identification.identificationConfirmation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.YooViewModelProvider
import app.common.messages.ResourceFailureMessageProvider
import binding.PrepareConfirmationBinding
import identification.data.PersonalDataRepository
import identification3.IdentificationConfirmationProvider
import identification3.IdentificationConfirmationListener
import ru.quasano.money.core.notifications.Notice
import ru.quasano.money.core.utils.extensions.showNoticeSnackbar
import ru.quasano.money.core.utils.extensions.showSnackbarWithMessage
import ru.quasano.money.identification.identificationConfirmation.di.PrepareConfirmationViewModelFactory
import ru.evtatia.sdk.march.g_2
import ru.evtatia.sdk.march.j

internal class PrepareConfirmationFragment : Fragment() {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, and here
     * that first happens when the lazy interactor is built.
     */
    lateinit var walletIdentificationRepository: PersonalDataRepository

    private var bindingOrNull: PrepareConfirmationBinding? = null

    /**
     * Throws IllegalArgumentException if read before onCreateView or after onDestroyView, when
     * bindingOrNull is null.
     */
    private val binding: PrepareConfirmationBinding
        get() = requireNotNull(bindingOrNull)

    private val interactor: IdentificationConfirmationProvider by lazy {
        WalletConfirmationInteractor(walletIdentificationRepository)
    }

    private val viewModelFactory: PrepareConfirmationViewModelFactory by lazy {
        PrepareConfirmationViewModelFactory(interactor)
    }

    private val errorMessageRepository: ResourceFailureMessageProvider by lazy {
        ResourceFailureMessageProvider(resources)
    }

    /**
     * Taken from this fragment's own viewModelStore under the fixed key "prepareConfirmation"
     * through the factory; the cast restores the state, action and effect type arguments.
     */
    private val viewModel by lazy {
        YooViewModelProvider(
            viewModelStore,
            viewModelFactory
        ).get("prepareConfirmation", g_2::class.java)
            as g_2<PrepareConfirmationState, PrepareConfirmationAction, PrepareConfirmationEffect>
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bindingOrNull = PrepareConfirmationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps the destroyed view hierarchy from being held by the fragment,
        // which can outlive its view.
        bindingOrNull = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        // The toolbar and button listeners are set before the three lambdas below are handed to
        // the view model, and the view lifecycle owner is passed along with them.
        initViews()

        viewModel.j(
            viewLifecycleOwner,
            { state -> showState(state) },
            { effect -> showEffect(effect) }
        ) {
            // The trailing lambda shows only the shared default error title, with no detail about
            // the cause.
            showSnackbarWithMessage(getString(app.resources.shared.R.string.error_code_default_title)).show()
        }
    }

    private fun showEffect(effect: PrepareConfirmationEffect) {
        when (effect) {
            is PrepareConfirmationEffect.ShowConfirmationScreen -> {
                // The hosting activity must implement IdentificationConfirmationListener; any other
                // host throws ClassCastException here.
                val identificationConfirmationListener = requireActivity() as IdentificationConfirmationListener
                identificationConfirmationListener.onConfirmationDataReceived(effect.confirmationDataResponse)
            }
            is PrepareConfirmationEffect.Error -> {
                // The failure becomes display text from the fragment's resources and is then shown
                // as an error notice snackbar.
                val errorMessage = errorMessageRepository.getFailureMessage(effect.failure)
                val errorNotice = Notice.createError(errorMessage)
                showNoticeSnackbar(errorNotice).show()
            }
            is PrepareConfirmationEffect.CloseScreen -> {
                // With a safe call, nothing happens if the fragment is no longer attached to an
                // activity.
                activity?.finish()
            }
        }
    }

    private fun showState(state: PrepareConfirmationState) {
        when (state) {
            is PrepareConfirmationState.Idle -> {
                // Idle hides the progress on the confirm button, and Loading below shows it.
                binding.confirmButton.showProgress(false)
            }
            is PrepareConfirmationState.Loading -> {
                binding.confirmButton.showProgress(true)
            }
        }
    }

    private fun initViews() {
        binding.confirmButton.setOnClickListener { viewModel.i(PrepareConfirmationAction.ConfirmClicked) }
    }

    private fun setupToolbar() {
        val toolbar = binding.topBar
        // With a host that is not an AppCompatActivity, the whole block is skipped, and the back
        // arrow listener is never set.
        val appCompatActivity = requireActivity() as? AppCompatActivity
        appCompatActivity?.run {
            setSupportActionBar(toolbar.toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setHomeAsUpIndicator(app.resources.shared.R.drawable.ic_arrow_back)
            // Clears the activity title so that only the back arrow shows in the toolbar.
            setTitle(null)
            toolbar.toolbar.setNavigationOnClickListener { viewModel.i(PrepareConfirmationAction.BackClicked) }
        }
    }

    companion object {

        /**
         * The fully qualified class name, which getTag returns.
         */
        private val TAG: String = PrepareConfirmationFragment::class.java.name

        fun newInstance(): PrepareConfirmationFragment {
            return PrepareConfirmationFragment()
        }

        fun getTag(): String {
            return TAG
        }
    }
}
