/*
 * Builds the card order step where a card's category, design and payment system are picked, with
 * views made in code rather than from a layout file, and hands the result to a coordinator owned
 * by the parent. The card type and optional issue parameters from newInstance, together with the
 * injected CardIssuingService, build this screen's view model through DesignSettingsFactory.
 * States from that view model drive showState, which switches between progress, failure and
 * content and rebuilds the three choice rows on each Content state. Clicks on choices go back to
 * the view model as actions, while the confirm button sends the current variant to the coordinator
 * view model found through FlowProvider.
 */
package ru.quasano.money.cards.order.designSettings.view

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.cards.designsettings.DesignSettingsContent
import app.cards.navigation.CardNavigator
import app.common.messages.ResourceFailureMessageProvider
import app.order.flow.CardOrderState
import app.order.flow.OrderEffect
import app.order.flow.OrderStep
import app.resources.first.SharedResources
import cards.issuing.CardIssuingService
import cards.order.di.FlowProvider
import contract.DesignSettingsAction
import contract.DesignSettingsEffect
import contract.DesignSettingsState
import ru.quasano.money.cards.api.model.YmCardType
import ru.quasano.money.cards.di.CardsFeatureComponentHolder
import ru.quasano.money.cards.order.coordinator.domain.IssueParameters
import ru.quasano.money.cards.order.coordinator.domain.OrderData
import ru.quasano.money.cards.order.designSettings.di.DesignSettingsFactory
import ru.quasano.money.cards.repository.MockCardOrderRepository
import ru.quasano.money.core.utils.extensions.showSnackbarWithMessage
import ru.evtatia.sdk.march.g_2
import ru.evtatia.sdk.march.observe
import valrinia.R
import valrinia.StringRes2

/**
 * Step of the card order in which the card's category, design and payment system are chosen.
 *
 * The options of the card type are loaded when the screen opens (preselected from the issue parameters, if any);
 * the confirm button hands the chosen option to the order coordinator of the parent screen.
 */
class DesignSettingsFragment : Fragment() {

    lateinit var integration: CardNavigator

    lateinit var mockCardOrderRepository: MockCardOrderRepository

    /**
     * Passed to DesignSettingsFactory the first time viewModel is read, so it must be set by then;
     * being lateinit, reading it unset throws.
     */
    lateinit var repository: CardIssuingService

    /**
     * Lazy, so the arguments are read only once they are attached; requireNotNull makes a fragment
     * built without a card type fail on first use.
     */
    private val cardType: YmCardType by lazy {
        requireNotNull(BundleCompat.getSerializable(requireArguments(), ARG_CARD_TYPE, YmCardType::class.java))
    }

    /**
     * Null when newInstance was given no issue parameters; it goes to the factory as is.
     */
    private val issueParameters: IssueParameters? by lazy {
        BundleCompat.getParcelable(requireArguments(), ARG_ISSUE_PARAMETERS, IssueParameters::class.java)
    }

    /**
     * ViewModelProvider keeps one instance per fragment across configuration changes, so the
     * factory is used only when none exists yet; the cast is unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    private val viewModel: g_2<DesignSettingsState, DesignSettingsAction, DesignSettingsEffect> by lazy {
        ViewModelProvider(this, DesignSettingsFactory(cardType, issueParameters, repository))
            .get(g_2::class.java) as g_2<DesignSettingsState, DesignSettingsAction, DesignSettingsEffect>
    }

    /**
     * Looks for FlowProvider on the parent fragment, or on the activity when there is no parent,
     * and throws if that host does not implement it; it is first read in confirm.
     */
    private val coordinatorViewModel: g_2<OrderStep, CardOrderState, OrderEffect> by lazy {
        val provider = (parentFragment ?: requireActivity()) as? FlowProvider
            ?: throw IllegalStateException("Can't get CoordinatorViewModelProvider from parent")
        provider.provideComponent()
    }

    private val failureMessages: ResourceFailureMessageProvider by lazy { ResourceFailureMessageProvider(resources) }

    /**
     * Set only between onCreateView and onDestroyView, so states arriving without a view are
     * dropped.
     */
    private var views: Views? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CardsFeatureComponentHolder.component.injectDesignSettingsFragment(this)
    }

    /**
     * Stacks progress, failure text, retry, title, description, three horizontally scrolling
     * choice rows and confirm inside a ScrollView, so long content can scroll.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val content = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val views = Views(
            progress = ProgressBar(context),
            failure = TextView(context).apply { gravity = Gravity.CENTER },
            retry = Button(context).apply {
                setText(StringRes2.cards_retry_action_title)
                setOnClickListener { viewModel.handleAction(DesignSettingsAction.ConfirmClicked(cardType)) }
            },
            title = TextView(context),
            description = TextView(context),
            categories = LinearLayout(context),
            designs = LinearLayout(context),
            paymentSystems = LinearLayout(context),
            confirm = Button(context).apply {
                setText(R.string.action_continue)
                setOnClickListener { confirm() }
            }
        )
        content.addView(views.progress, wrap())
        content.addView(views.failure, match())
        content.addView(views.retry, match())
        content.addView(views.title, match())
        content.addView(views.description, match())
        listOf(views.categories, views.designs, views.paymentSystems).forEach { row ->
            content.addView(HorizontalScrollView(context).apply { addView(row) }, match())
        }
        content.addView(views.confirm, match())
        this.views = views
        return ScrollView(context).apply { addView(content) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Effects are ignored; an error from the state stream shows a generic snackbar.
        viewModel.observe(viewLifecycleOwner, ::showState, {}, ::showFail)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        views = null
    }

    /**
     * Every state sets the visibility of every view, so no view from the previous state stays
     * shown: RequestState shows only progress, ConfirmationProgressState shows failure text and
     * retry, Content shows the content views.
     */
    private fun showState(state: DesignSettingsState) {
        val views = views ?: return
        views.progress.visibility = if (state is DesignSettingsState.RequestState) View.VISIBLE else View.GONE
        val failed = state is DesignSettingsState.ConfirmationProgressState
        views.failure.visibility = if (failed) View.VISIBLE else View.GONE
        views.retry.visibility = if (failed) View.VISIBLE else View.GONE
        if (state is DesignSettingsState.ConfirmationProgressState) {
            views.failure.text = failureMessages.getFailureMessage(state.failure)
        }
        // The content views are all shown together here; showContent may then hide individual
        // choice rows again.
        val loaded = state is DesignSettingsState.Content
        listOf(views.title, views.description, views.categories, views.designs, views.paymentSystems, views.confirm)
            .forEach { it.visibility = if (loaded) View.VISIBLE else View.GONE }
        if (state is DesignSettingsState.Content) {
            showContent(views, state.content)
        }
    }

    /**
     * All three rows are cleared and rebuilt on each Content state, so their buttons always match
     * the latest content.
     */
    private fun showContent(views: Views, content: DesignSettingsContent) {
        val current = content.currentVariant
        val details = current.option.optionInterface
        views.title.text = details.title
        views.description.text = details.description
        // Null when no category has the current variant's categoryId; the design and payment
        // system rows then stay empty and hidden.
        val category = content.categories.firstOrNull { it.id == current.categoryId }

        // One button per category, named after the option selected in it
        views.categories.removeAllViews()
        // A category with no entry in selectedVariants gets no button: with three categories of
        // which two have a selected variant, two buttons appear.
        content.categories.forEach { item ->
            val selected = content.selectedVariants.firstOrNull { it.categoryId == item.id } ?: return@forEach
            views.categories.addView(choice(selected.option.optionInterface.title, item.id == current.categoryId) {
                viewModel.handleAction(DesignSettingsAction.ExchangeContent(item.id))
            })
        }
        // Hidden when there are one or no categories, since there is nothing to switch between,
        // though the buttons are still built.
        views.categories.visibility = if (content.categories.size > 1) View.VISIBLE else View.GONE

        views.designs.removeAllViews()
        category?.designVariants?.forEach { variant ->
            views.designs.addView(choice(variant.designCode, variant.designCode == current.designCode) {
                viewModel.handleAction(DesignSettingsAction.NonIdentified(variant))
            })
        }
        // Hidden when there is no category or the category sets noDesignSelect.
        views.designs.visibility = if (category == null || category.noDesignSelect) View.GONE else View.VISIBLE

        views.paymentSystems.removeAllViews()
        // Payment systems are looked up by the current design code; a design with no entry gives
        // an empty row, and unavailable systems are shown but disabled.
        category?.paymentSystems?.get(current.designCode)?.forEach { variant ->
            views.paymentSystems.addView(choice(variant.paymentSystem.value, variant.paymentSystem == current.option.paymentSystem) {
                viewModel.handleAction(DesignSettingsAction.AnswerSelected(variant))
            }.apply { isEnabled = variant.isAvailable })
        }
        views.paymentSystems.visibility = if (category == null || category.noPaymentSystemSelect) View.GONE else View.VISIBLE
    }

    /**
     * Both selected and activated are set, so a background keyed on either state marks the chosen
     * button.
     */
    private fun choice(label: String, selected: Boolean, onClick: () -> Unit): Button =
        Button(requireContext()).apply {
            text = label
            isSelected = selected
            isActivated = selected
            setOnClickListener { onClick() }
        }

    // Hands the shown option to the order coordinator, which goes on with the order
    private fun confirm() {
        // Does nothing unless content is shown; the order data is taken from the current variant,
        // not from the last button clicked.
        val state = viewModel.states.value as? DesignSettingsState.Content ?: return
        val variant = state.content.currentVariant
        coordinatorViewModel.handleAction(
            CardOrderState.SelectDesignProduct(
                orderData = OrderData(
                    categoryId = variant.categoryId,
                    optionId = variant.option.id,
                    designCode = variant.designCode
                ),
                packages = variant.option.packages
            )
        )
    }

    @Suppress("UNUSED_PARAMETER")
    private fun showFail(throwable: Throwable) {
        showSnackbarWithMessage(getString(SharedResources.ym_error)).show()
    }

    private fun match() = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    private fun wrap() = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        .apply { gravity = Gravity.CENTER_HORIZONTAL }

    private class Views(
        val progress: ProgressBar,
        val failure: TextView,
        val retry: Button,
        val title: TextView,
        val description: TextView,
        val categories: LinearLayout,
        val designs: LinearLayout,
        val paymentSystems: LinearLayout,
        val confirm: Button
    )

    companion object {
        private const val ARG_CARD_TYPE = "ru.quasano.money.extra.CARD_TYPE"
        private const val ARG_ISSUE_PARAMETERS = "ru.quasano.money.extra.ISSUE_PARAMETERS"

        /**
         * A null issueParameters is stored as null and read back as null by the lazy property
         * above.
         */
        fun newInstance(cardType: YmCardType, issueParameters: IssueParameters?) = DesignSettingsFragment().apply {
            arguments = Bundle().apply {
                putSerializable(ARG_CARD_TYPE, cardType)
                putParcelable(ARG_ISSUE_PARAMETERS, issueParameters)
            }
        }

        /**
         * The class name serves as the tag, so any tag-based lookup must use this same string.
         */
        fun getTag(): String = DesignSettingsFragment::class.java.name
    }
}
