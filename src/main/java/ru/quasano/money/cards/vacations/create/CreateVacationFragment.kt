/*
 * Collects a trip's start date, end date and numeric country code for one card, and sends them as
 * a Retry action to a RuntimeViewModel. The views are built in code. States from the view model
 * switch the form between editable and busy, or finish the host activity. Results show a snackbar,
 * and thrown errors show a generic message. The card id comes from the arguments into the view
 * model factory. Injection in onCreate must come before viewModel is first read, because the
 * factory takes two of the injected fields.
 */
package ru.quasano.money.cards.vacations.create

import android.app.Activity
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import account.AccountProvider
import analytics4.AnalyticsListener
import app.resources.first.SharedResources
import app.vacations.trip.TripCreationService
import okhttp3.OkHttpClient
import ru.quasano.money.cards.di.CardsFeatureComponentHolder
import ru.quasano.money.cards.vacations.create.impl.CreateVacationViewModelFactory
import ru.quasano.money.cards.vacations.repository.VacationFailureMessages
import ru.quasano.money.core.utils.extensions.showSnackbarWithMessage
import ru.quasano.money.uicomponents.setupToolbarWithHomeIndicator
import ru.evtatia.sdk.gui.widget.TopBarDefault
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.observe
import showcase.form.ShowcaseRepository
import showcase.state.ShowcaseFlowRenderer
import valrinia.R
import vacations.di.CreateVacationState

/**
 * Creates a vacation of a card: the dates of the trip and the code of its country are entered and sent with
 * [CreateVacationAction.Retry]; while the vacation is being created a progress is shown instead of the button, and
 * once it is created the screen closes with [Activity.RESULT_OK].
 */
class CreateVacationFragment : Fragment() {

    lateinit var interactor: AccountProvider

    lateinit var analyticsSender: AnalyticsListener

    /**
     * This field and analyticsSender are handed to the view model factory the first time viewModel
     * is read.
     */
    lateinit var createVacationInteractor: TripCreationService

    lateinit var interactorShowcase: ShowcaseRepository

    lateinit var okHttpClient: OkHttpClient

    lateinit var showcaseHelper: ShowcaseFlowRenderer

    /**
     * A fragment built without newInstance's arguments fails in requireArguments, and a missing id
     * becomes an empty string.
     */
    private val cardId: String by lazy { requireArguments().getString(ARG_CARD_ID).orEmpty() }

    /**
     * The factory is used only when the fragment's store has no view model yet, so a recreated
     * view gets the kept one. Passing the raw class to get makes the cast unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    private val viewModel: RuntimeViewModel<CreateVacationState, CreateVacationAction, CreateVacationResult> by lazy {
        ViewModelProvider(
            this,
            CreateVacationViewModelFactory(cardId, createVacationInteractor, analyticsSender)
        ).get(RuntimeViewModel::class.java) as RuntimeViewModel<CreateVacationState, CreateVacationAction, CreateVacationResult>
    }

    private val failureMessages: VacationFailureMessages by lazy { VacationFailureMessages(resources) }

    /**
     * These view references live from onCreateView to onDestroyView. Every use goes through ?., so
     * a call made after they are cleared does nothing.
     */
    private var fromInput: EditText? = null
    private var toInput: EditText? = null
    private var countryInput: EditText? = null
    private var submitButton: Button? = null
    private var progress: ProgressBar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CardsFeatureComponentHolder.component.injectCreateVacationFragment(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val topBar = TopBarDefault(context)
        (requireActivity() as AppCompatActivity).setupToolbarWithHomeIndicator(
            topBar.toolbar,
            getString(R.string.card_vacation_create_title),
            R.drawable.ic_arrow_back_gray_24dp
        )
        fromInput = EditText(context).apply {
            // The date variation asks the keyboard for date input. The text is still sent exactly
            // as typed, with no parsing here.
            inputType = InputType.TYPE_CLASS_DATETIME or InputType.TYPE_DATETIME_VARIATION_DATE
            setHint(R.string.card_vacation_from_hint)
        }
        toInput = EditText(context).apply {
            inputType = InputType.TYPE_CLASS_DATETIME or InputType.TYPE_DATETIME_VARIATION_DATE
            setHint(R.string.card_vacation_to_hint)
        }
        countryInput = EditText(context).apply {
            // The country is entered as a numeric code, not a name.
            inputType = InputType.TYPE_CLASS_NUMBER
            setHint(R.string.card_vacation_country_hint)
        }
        submitButton = Button(context).apply {
            setText(R.string.card_vacation_create)
            setOnClickListener { submit() }
        }
        // The progress starts hidden; showState then toggles it against the button.
        progress = ProgressBar(context).apply { visibility = View.GONE }
        // Every child, the top bar included, takes the full width and its own height, in this
        // order.
        listOf(topBar, fromInput, toInput, countryInput, submitButton, progress).forEach {
            root.addView(it, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Unlike the list screen, no action is sent on start; the form waits for the user to
        // submit.
        viewModel.observe(viewLifecycleOwner, ::showState, ::showEffect, ::showFail)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        fromInput = null
        toInput = null
        countryInput = null
        submitButton = null
        progress = null
    }

    /**
     * Reads the three fields as typed, with an empty string for an empty or absent field, and
     * sends them with Retry. For example, 01.07, 14.07 and 123 become {from=01.07, to=14.07,
     * countryCode=123}. The card id is not in the map, because the view model got it from the
     * factory.
     */
    private fun submit() {
        // The keys are the ones TripCreationService reads.
        val params = mapOf(
            PARAM_FROM to fromInput?.text?.toString().orEmpty(),
            PARAM_TO to toInput?.text?.toString().orEmpty(),
            PARAM_COUNTRY_CODE to countryInput?.text?.toString().orEmpty()
        )
        viewModel.handleAction(CreateVacationAction.Retry(params))
    }

    /**
     * Loading hands RESULT_OK to the host activity and finishes it. Every other state sets the
     * form.
     */
    private fun showState(state: CreateVacationState) {
        if (state is CreateVacationState.Loading) {
            requireActivity().apply { setResult(Activity.RESULT_OK) }.finish()
            // Returning here leaves the views as they are while the activity finishes.
            return
        }
        // The form is editable while no vacation is being created (Failure); otherwise the request runs.
        val editable = state is CreateVacationState.Failure
        // The inputs, the button and the progress all follow one flag, so the button and the
        // progress are never visible together. Failure gives an editable form with the button; any
        // other state disables the inputs and shows the progress.
        listOf(fromInput, toInput, countryInput).forEach { it?.isEnabled = editable }
        submitButton?.visibility = if (editable) View.VISIBLE else View.GONE
        progress?.visibility = if (editable) View.GONE else View.VISIBLE
    }

    /**
     * Both results end in a snackbar. Fail uses the message VacationFailureMessages gives its
     * failure, and VacationNotCreated uses the shared generic error.
     */
    private fun showEffect(effect: CreateVacationResult) {
        val message = when (effect) {
            is CreateVacationResult.Fail -> failureMessages.getFailureMessage(effect.failure)
            is CreateVacationResult.VacationNotCreated -> getString(SharedResources.ym_error)
        }
        showSnackbarWithMessage(message).show()
    }

    /**
     * Every thrown error shows the same generic message; the throwable itself is not shown.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun showFail(throwable: Throwable) {
        showSnackbarWithMessage(getString(SharedResources.ym_error)).show()
    }

    companion object {
        /**
         * This is the same key CardVacationsFragment uses for its card id.
         */
        private const val ARG_CARD_ID = "ru.quasano.money.extra.CARD_ID"
        /**
         * These three keys name the map entries that submit sends.
         */
        private const val PARAM_FROM = "from"
        private const val PARAM_TO = "to"
        private const val PARAM_COUNTRY_CODE = "countryCode"

        /**
         * This is the only place the card id gets into the arguments that cardId reads.
         */
        fun newInstance(cardId: String) = CreateVacationFragment().apply {
            arguments = Bundle().apply { putString(ARG_CARD_ID, cardId) }
        }

        fun getTag(): String = CreateVacationFragment::class.java.name
    }
}
