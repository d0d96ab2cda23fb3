package ru.quasano.money.account.presentation

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import ru.quasano.money.payments.payment.ShowcaseFragment
import app.confirm.viewmodel.LoadingViewModel

 class ConfirmIdentificationShowcaseFragment : ShowcaseFragment() {

    /**
     * The model is scoped to the activity, so the fragment shares one instance with other
     * fragments of that activity; it is created on first access, which must come after the
     * fragment is attached.
     */
    private val identificationFormValidationViewModel = lazy {
        ViewModelProvider(requireActivity()).get(LoadingViewModel::class.java)
    }

    private val identificationViewModel: LoadingViewModel get() = identificationFormValidationViewModel.value

    override fun applyIdentificationData() {
        // Submitting the form publishes the collected values through the shared model for whoever
        // observes it.
        identificationViewModel.loading.value = collectFormValues()
    }

    /** The screen confirms or rejects the form with its own buttons. */
    override val hasActionButton: Boolean get() = false

    /** The loaded form's values are published too, so that the screen's buttons follow them before any edit. */
    override fun onFormLoaded() {
        applyIdentificationData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Subscribing after the view exists lets observers touch the created views.
        super.onViewCreated(view, savedInstanceState)
        subscribeToOpenIdentification()
    }

    companion object a_2 {

        fun newInstance(args: Bundle): ConfirmIdentificationShowcaseFragment {
            val ret = ConfirmIdentificationShowcaseFragment()
            ret.arguments = args
            return ret
        }
    }
}
