/*
 * Shows the linked cards list with its loading, empty, content and error states. The view model is
 * built lazily from the host activity's card source, so its first use needs the fragment attached
 * to a CardActions host. onCreate injects the failure message provider and starts the first load.
 * onViewCreated wires the views and subscribes to states and errors. The host drives the list from
 * outside through reload and onCardUnlinked, and a tap on a card goes back to the host unless that
 * card is already unlinked.
 */
package ru.quasano.money.galvaRen.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.YooViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.cardupdate.UnlinkedCardsState
import app.cardupdate.UnlinkedCardsUpdate
import app.cardupdate.UnlinkedCardsEffect
import app.common.messages.FailureMessageProvider
import cards.CardActions
import cards.linked.LinkedCard
import galvaren.GalvaRenInteractorImpl
import garlafen.GalvaRenAdapter
import io.you.money.R
import javax.inject.Inject
import ru.evtatia.sdk.gui.widget.StateFlipViewGroup
import ru.evtatia.sdk.gui.widget.state_screen.EmptyStateLargeView
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.observe
import ru.quasano.money.account.models.ElsaRo
import ru.quasano.money.galvaRen.di.GalvaRenFeatureComponentHolder
import ru.quasano.money.galvaRen.impl.GalvaRenViewModelFactory

/**
 * Список привязанных карт. Карты загружаются через источник хост-активности ([CardActions]), нажатие
 * на карту передаётся ей же.
 */
class GalvaRenFragment : Fragment() {

    @Inject
    lateinit var failureMessageProvider: FailureMessageProvider

    /**
     * The host activity loads the cards and handles the card actions; any other host fails the cast.
     */
    private val cardActions: CardActions
        get() = requireActivity() as CardActions

    @Suppress("UNCHECKED_CAST")
    private val viewModel: RuntimeViewModel<UnlinkedCardsState, UnlinkedCardsUpdate, UnlinkedCardsEffect> by lazy {
        // The lazy delegate reads the host's card source on first use, which happens in onCreate
        // when the fragment is new.
        YooViewModelProvider(viewModelStore, GalvaRenViewModelFactory(GalvaRenInteractorImpl(cardActions.getMireLix())))
            .get("GalvaRenFeature", RuntimeViewModel::class.java)
            as RuntimeViewModel<UnlinkedCardsState, UnlinkedCardsUpdate, UnlinkedCardsEffect>
    }

    private lateinit var adapter: GalvaRenAdapter

    private lateinit var stateFlipper: StateFlipViewGroup

    private lateinit var errorState: EmptyStateLargeView

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate, so failureMessageProvider is already set by the
        // time any state is shown.
        GalvaRenFeatureComponentHolder.featureComponent.inject(this)
        super.onCreate(savedInstanceState)
        // The view model starts in Loading and loads the cards once asked to.
        if (savedInstanceState == null) {
            // A recreated fragment skips this and shows whatever state the view model already
            // holds.
            reload()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_galva_ren, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        stateFlipper = view.findViewById<StateFlipViewGroup>(R.id.state_flipper)
        errorState = view.findViewById<EmptyStateLargeView>(R.id.error_state)
        // The empty state's title is fixed here, while the error state's title is set each time an
        // error arrives.
        view.findViewById<EmptyStateLargeView>(R.id.empty_state).setTitle(getString(R.string.galva_ren_empty))
        errorState.setAction(getString(R.string.galva_ren_retry))
        // Retry from the error state uses the same reload that the host calls after a title
        // change.
        errorState.setActionListener { reload() }

        // The formatter is taken from the host on every view creation, so each new adapter has
        // one.
        adapter = GalvaRenAdapter(cardActions.getCardSettings(), ::onCardClick)
        view.findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter

        // States go to showState and effects are ignored. An error raised by the view model itself
        // shows the error's own message rather than a text from failureMessageProvider.
        viewModel.observe(viewLifecycleOwner, ::showState, {}) { error ->
            errorState.setTitle(error.message)
            stateFlipper.showError()
        }
    }

    /**
     * Loads the cards again, e.g. after a card's title was changed.
     */
    fun reload() {
        viewModel.handleAction(UnlinkedCardsUpdate.Cancelled)
    }

    /**
     * Shows the card as unlinked, once the server has unlinked it.
     */
    fun onCardUnlinked(cardId: String) {
        // Only the card id is passed; the view model uses it to mark the matching item.
        viewModel.handleAction(UnlinkedCardsUpdate.AddUnlinkedCard(cardId))
    }

    private fun onCardClick(card: LinkedCard) {
        // Unlinked cards have no actions left.
        if (card.isUnlinked) return
        // Only the id, number and brand of the tapped card are copied into the ElsaRo handed to
        // the host.
        cardActions.onCardSelected(ElsaRo(card.getId(), card.getCardNumber(), card.getCardBrand()))
    }

    private fun showState(state: UnlinkedCardsState) {
        when (state) {
            is UnlinkedCardsState.Loading -> stateFlipper.showProgress()
            is UnlinkedCardsState.Empty -> stateFlipper.showEmpty()
            is UnlinkedCardsState.Content -> {
                // The adapter receives the items before the flipper switches to content.
                adapter.submitList(state.items)
                stateFlipper.showContent()
            }
            is UnlinkedCardsState.Error -> {
                // A failure held in the state is turned into text by the injected provider, unlike
                // the error path in observe.
                errorState.setTitle(failureMessageProvider.getFailureMessage(state.failure))
                stateFlipper.showError()
            }
        }
    }

    companion object {

        fun newInstance() = GalvaRenFragment()
    }
}
