/*
 * Shows the vacations of one card and lets the user delete one or add a new one. The fragment
 * builds its views in code, sends taps and reloads to a RuntimeViewModel as VacationState actions,
 * and draws what comes back. States drive the progress and the list, and delete results and
 * failures show a snackbar. The card id goes from newInstance through the arguments into the view
 * model factory and into the creation screen's intent. Injection in onCreate must come before
 * anything reads viewModel, because the lazy view model takes the injected fields.
 */
package ru.quasano.money.cards.vacations

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics4.AnalyticsListener
import app.cards.vacations.VacationsService
import app.resources.first.SharedResources
import cards.vacations.inject.ContactListAdapter
import ru.quasano.money.cards.di.CardsFeatureComponentHolder
import ru.quasano.money.cards.vacations.create.CreateVacationActivity
import ru.quasano.money.cards.vacations.impl.CardVacationsViewModelFactory
import ru.quasano.money.cards.vacations.repository.VacationFailureMessages
import ru.quasano.money.core.utils.extensions.showSnackbarWithMessage
import ru.quasano.money.uicomponents.setupToolbarWithHomeIndicator
import ru.evtatia.sdk.gui.widget.TopBarDefault
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.observe
import valrinia.R

/**
 * Vacations of one card: the list of its vacations (a tap on one deletes it) and a button that opens the creation of a new vacation. The list is loaded again when a new vacation was created.
 */
class CardVacationsFragment : Fragment() {

    /**
     * This field and cardVacationsInteractor are written by injectCardVacationsFragment in
     * onCreate and are handed to the view model factory when viewModel is first read.
     */
    lateinit var analyticsSender: AnalyticsListener

    lateinit var cardVacationsInteractor: VacationsService

    /**
     * This is read once from the arguments that newInstance fills. A fragment built without
     * arguments fails in requireArguments, while a missing id becomes an empty string.
     */
    private val cardId: String by lazy { requireArguments().getString(ARG_CARD_ID).orEmpty() }

    /**
     * ViewModelProvider uses the factory only when this fragment's store has no view model yet.
     * After a configuration change it returns the kept one, with the cardId it was built with.
     * Passing the raw class to get is why the cast is unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    private val viewModel: RuntimeViewModel<CardVacationsState, VacationState, VacationDeleteResult> by lazy {
        ViewModelProvider(
            this,
            CardVacationsViewModelFactory(cardId, cardVacationsInteractor, analyticsSender)
        ).get(RuntimeViewModel::class.java) as RuntimeViewModel<CardVacationsState, VacationState, VacationDeleteResult>
    }

    private val failureMessages: VacationFailureMessages by lazy { VacationFailureMessages(resources) }

    /**
     * These references are held only while the view exists. onDestroyView clears them so the
     * fragment keeps no destroyed views.
     */
    private var list: RecyclerView? = null
    private var progress: ProgressBar? = null

    /**
     * The adapter outlives the views and is set on each RecyclerView built in onCreateView. A
     * tapped vacation's id goes to the view model as DeleteVacation.
     */
    private val adapter = ContactListAdapter { vacationId ->
        viewModel.handleAction(VacationState.DeleteVacation(vacationId))
    }

    /** Opens the creation of a vacation; once one is created, the list is loaded again. */
    private val createVacation = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) viewModel.handleAction(VacationState.Empty)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before onViewCreated reads viewModel, because the factory takes the
        // injected fields.
        CardsFeatureComponentHolder.component.injectCardVacationsFragment(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        // Children are stacked top to bottom: the top bar, then the list area, then the add
        // button.
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val topBar = TopBarDefault(context)
        (requireActivity() as AppCompatActivity).setupToolbarWithHomeIndicator(
            topBar.toolbar,
            getString(R.string.vacation_menu_title),
            R.drawable.ic_arrow_back_gray_24dp
        )
        root.addView(topBar, LinearLayout.LayoutParams(MATCH, WRAP))
        val content = FrameLayout(context)
        list = RecyclerView(context).also {
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = adapter
            content.addView(it, FrameLayout.LayoutParams(MATCH, MATCH))
        }
        // The progress sits centred over the list in the same FrameLayout, so ProgressWithContent
        // can show both at once.
        progress = ProgressBar(context).also {
            content.addView(it, FrameLayout.LayoutParams(WRAP, WRAP, Gravity.CENTER))
        }
        // A height of 0 with weight 1 lets the list area take all the height left between the top
        // bar and the button.
        root.addView(content, LinearLayout.LayoutParams(MATCH, 0, 1f))
        val addButton = Button(context).apply {
            setText(R.string.card_vacation_create_title)
            // The result comes back to createVacation, which reloads the list on RESULT_OK.
            setOnClickListener { createVacation.launch(CreateVacationActivity.createIntent(context, cardId)) }
        }
        root.addView(addButton, LinearLayout.LayoutParams(MATCH, WRAP))
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // States go to showState, delete results to showEffect, and thrown errors to showFail.
        viewModel.observe(viewLifecycleOwner, ::showState, ::showEffect, ::showFail)
        // Empty asks the logic to load the vacations.
        viewModel.handleAction(VacationState.Empty)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        list = null
        progress = null
    }

    /**
     * Each state becomes a progress flag and a list to draw. Loading hides the list, Empty shows
     * it with no rows, and Content and ProgressWithContent show their vacations, the latter under
     * the spinner.
     */
    private fun showState(state: CardVacationsState) {
        when (state) {
            is CardVacationsState.Loading -> show(progress = true, vacations = null)
            is CardVacationsState.Empty -> show(progress = false, vacations = emptyList())
            is CardVacationsState.Content -> show(progress = false, vacations = state.vacations)
            is CardVacationsState.ProgressWithContent -> show(progress = true, vacations = state.vacations)
        }
    }

    private fun show(progress: Boolean, vacations: List<cards.vacation.CardVacation>?) {
        // The ?. calls leave the views alone once onDestroyView has cleared them.
        this.progress?.visibility = if (progress) View.VISIBLE else View.GONE
        // Only Loading passes a null list, and that hides the list. An empty list keeps it visible
        // with no rows.
        list?.visibility = if (vacations != null) View.VISIBLE else View.GONE
        // Null becomes an empty list here, so the adapter is also emptied during Loading.
        adapter.submitList(vacations.orEmpty())
    }

    /**
     * A successful delete shows nothing. A failed one shows the message VacationFailureMessages
     * picks for its failure.
     */
    private fun showEffect(effect: VacationDeleteResult) {
        when (effect) {
            is VacationDeleteResult.Success -> Unit
            is VacationDeleteResult.Fail -> showSnackbarWithMessage(failureMessages.getFailureMessage(effect.failure)).show()
        }
    }

    /**
     * The throwable is not shown; every failure gets the same generic message.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun showFail(throwable: Throwable) {
        showSnackbarWithMessage(getString(SharedResources.ym_error)).show()
    }

    companion object {
        /**
         * CreateVacationFragment stores its card id under the same key.
         */
        private const val ARG_CARD_ID = "ru.quasano.money.extra.CARD_ID"
        private const val MATCH = ViewGroup.LayoutParams.MATCH_PARENT
        private const val WRAP = ViewGroup.LayoutParams.WRAP_CONTENT

        fun newInstance(cardId: String) = CardVacationsFragment().apply {
            arguments = Bundle().apply { putString(ARG_CARD_ID, cardId) }
        }

        fun getTag(): String = CardVacationsFragment::class.java.name
    }
}
