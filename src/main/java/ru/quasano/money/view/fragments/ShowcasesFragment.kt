/*
 * Shows one showcase catalog level as a list and routes taps on its items to payment, transfer,
 * fines or nested category screens. An AsyncShowcasesPresenter is built lazily from the injected
 * lateinit repositories and analytics objects, and the presenter reports back through the
 * anonymous ShowcaseView listener. The call order follows the lifecycle: onCreate passes the
 * category id from the arguments, onCreateView inflates the binding, onViewCreated attaches the
 * listener, onActivityCreated wires the RecyclerView and calls load, and onDestroyView detaches
 * the listener and drops the binding. When a collection arrives, its items become list rows whose
 * clicks go back to the presenter.
 */
package ru.quasano.money.view.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import account.AccountProvider
import analytics4.AnalyticsSender
import api.error.Failure
import app.binding3.ShowcasesFragmentBinding
import app.catalog.CategoryAnalytics
import app.common.messages.ResourceFailureMessageProvider
import app.dao.LocalCategoriesStorage
import app.dao.ShowcaseDao
import app.grouped.adapter.GroupedViewHolderFactory
import catalog.showcase.ShowcasePresenter
import catalog.showcase.ShowcasePresenterImpl
import catalog.showcase.ShowcaseView
import analytics.ActivityResultLauncherProvider
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.analytics.events.parameters.CategoryLevel
import ru.quasano.money.analytics.events.parameters.ReferrerInfo
import ru.quasano.money.fines.handleFineIntent
import ru.quasano.money.fines.openFines
import ru.quasano.money.payments.model.ShowcaseItem
import ru.quasano.money.payments.model.ShowcaseItemCollection
import ru.quasano.money.payments.payment.MobileActivity
import ru.quasano.money.payments.payment.ShowcasePaymentsActivity
import ru.quasano.money.repository.LocalShowcasesRepository
import ru.quasano.money.view.ShowcasesActivity
import ru.quasano.money.view.adapters.items.ObjectBrandBonusItem
import ru.quasano.money.view.adapters.items.ObjectBrandItem
import ru.quasano.money.view.presenters.showcases.AsyncShowcasesPresenter
import ru.evtatia.sdk.gui.utils.notice.showMessage
import ru.evtatia.sdk.yooprofiler.YooProfiler
import showcase.CachedShowcaseRepository
import ui.adapter.ItemListAdapter
import ui.items.BonusLargeItem
import ui.items.VectorFadeDetailItem
import ui.theme.ThemeRepository

@StabilityInferred(parameters = 0)
class ShowcasesFragment : Fragment(), ActivityResultLauncherProvider {

    /**
     * Set only between onCreateView and onDestroyView, so the view binding does not outlive the
     * view.
     */
    private var _binding : ShowcasesFragmentBinding? = null

    /**
     * Created once per fragment instance, so it outlives each view and is attached to the new
     * RecyclerView in setupRecyclerView.
     */
    private val adapter = ItemListAdapter(GroupedViewHolderFactory.getInstance())

    /**
     * Used as the analytics event name and as the ReferrerInfo of every screen opened from here.
     */
    override val screenName: String = "Category"

    /**
     * The first access needs an attached context and every lateinit dependency already assigned;
     * otherwise requireContext or the lateinit read throws.
     */
    private val presenter: ShowcasePresenter by lazy {
        // One repository instance is shared by the presenter and by the cached repository that
        // wraps it.
        val repository = LocalShowcasesRepository(
            resources,
            requireContext().packageName,
            showcaseReferenceRepository,
            showcaseRepresentationRepository
        )
        AsyncShowcasesPresenter(
            ShowcasePresenterImpl(
                repository,
                CachedShowcaseRepository(repository, showcaseReferenceRepository),
                catalogAnalytics,
                analyticsSender
            )
        )
    }

    /**
     * Null until the first sendDeepLevelEvent; after that it holds the last level reported, which
     * is forwarded to the payment intents.
     */
    private var categoryLevel: CategoryLevel? = null

    /**
     * These must be assigned from outside before onCreate or any callback that reads them runs.
     */
    lateinit var profiler: YooProfiler
    lateinit var themeResolver: ThemeRepository
    lateinit var accountProvider: AccountProvider
    lateinit var showcaseReferenceRepository: ShowcaseDao
    lateinit var showcaseRepresentationRepository: LocalCategoriesStorage
    lateinit var catalogAnalytics: CategoryAnalytics
    lateinit var errorMessageRepository: ResourceFailureMessageProvider
    lateinit var analyticsSender: AnalyticsSender

    /**
     * Throws IllegalArgumentException if read while no view exists.
     */
    private val binding: ShowcasesFragmentBinding get() = requireNotNull(_binding)


    /**
     * The presenter calls these only while attached, between onViewCreated and onDestroyView.
     */
    private val listener : ShowcaseView = object : ShowcaseView {
        // The numeric scid is sent as a string, together with the category id and the current
        // level.
        override fun openMartItem(paymentScid: Long, categoryId: Long) {
            startActivity(
                ShowcasePaymentsActivity.buildIntent(
                    requireContext(),
                    paymentScid.toString(),
                    categoryId = categoryId,
                    categoryLevel = categoryLevel,
                    referrerInfo = ReferrerInfo(screenName)
                )
            )
        }

        // Passes a fixed scid and no category id, unlike openMartItem.
        override fun openLifestyleCategory() {
            startActivity(
                ShowcasePaymentsActivity.buildIntent(
                    requireContext(),
                    "949631",
                    categoryLevel = categoryLevel,
                    referrerInfo = ReferrerInfo(screenName)
                )
            )
        }

        // Opens a new ShowcasesActivity rather than replacing this fragment.
        override fun openCategory(categoryId: Long, categoryTitle: String) {
            ShowcasesActivity.start(requireContext(), categoryId, categoryTitle)
        }

        override fun showCollection(item: ShowcaseItemCollection) {
            onCollectionClick(item)
        }
        // The safe calls make this do nothing when the view is already gone.
        override fun showError(failure: Failure) {
            view?.showMessage(errorMessageRepository.getFailureMessage(failure))?.show()
        }

        override fun openTransfersCategory() {
            val context = requireContext()
            context.startActivity(MobileActivity.newIntent(context))
        }

        // Requires the host context to be a FragmentActivity, or the cast throws
        // ClassCastException.
        override fun openPaymentsCategory() {
            (requireContext() as FragmentActivity).openFines(themeResolver, accountProvider)
        }
    }

    private fun setupRecyclerView() {
        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(context)
            adapter = this@ShowcasesFragment.adapter
        }
    }

    private fun onCollectionClick(item: ShowcaseItemCollection) {
        setActionBarTitle(item.title)

        // For example, if the stored level has id 5, a collection with id 5 sends nothing, one
        // with id 7 sends an event and replaces the level, and with no stored level an event is
        // always sent.
        categoryLevel?.let {
            if (it.categoryId != item.id) {
                sendDeepLevelEvent(item)
            }
        } ?: run {
            sendDeepLevelEvent(item)
        }

        // Inside this lambda `item` is the ShowcaseItem, shadowing the collection parameter.
        val resolvedItems = item.items.map { item ->
            item.iconResId.let { iconId ->
                val categoryIcon = AppCompatResources.getDrawable(requireContext(), iconId)
                // Branded with bonus points takes priority over branded alone, then bonus alone,
                // then the plain detail row.
                when {
                    item.isBranded && item.bonusPoints().isNotEmpty() -> ObjectBrandBonusItem(item.title, categoryIcon)
                    item.isBranded -> ObjectBrandItem(item.title, categoryIcon)
                    item.bonusPoints().isNotEmpty() -> BonusLargeItem(item.title, categoryIcon)
                    else -> VectorFadeDetailItem(item.title, categoryIcon)
                }.addClickListener { view ->
                    onItemClick(item, view)
                }
            }
        }

        // Replaces the whole list with the rows of this collection.
        adapter.setItems(resolvedItems)
    }

    /**
     * Stores the new level before sending, so later intents and duplicate checks see it.
     */
    private fun sendDeepLevelEvent(item: ShowcaseItemCollection) {
        CategoryLevel(
            item.categoryLevel,
            item.id,
            item.title
        ).also {
            categoryLevel = it
            analyticsSender.onEvent(
                AnalyticsEvent(screenName).addParameter(it)
            )
        }
    }

    private fun onItemClick(item: ShowcaseItem, view: View?) {
        presenter.onItemClick(item)
    }

    private fun setActionBarTitle(categoryTitle: String) {
        (requireActivity() as AppCompatActivity).supportActionBar?.title = categoryTitle
    }

    /**
     * Runs after onViewCreated, so the listener is attached before load can deliver results.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupRecyclerView()
        presenter.load()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // Only successful results with request code 47 are handled here.
        super.onActivityResult(requestCode, resultCode, intent)
        // 47 is the request code of the fine payment flow
        if (requestCode == 47) {
            if (resultCode == Activity.RESULT_OK) {
                handleFineIntent(
                    requireActivity(),
                    profiler,
                    accountProvider,
                    ReferrerInfo(screenName),
                    analyticsSender,
                    intent
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments the presenter is not touched and no category id is set.
        val bundle = arguments ?: return
        // getLong yields 0 when the key is missing from a present bundle.
        presenter.setCategoryId(bundle.getLong("categoryId"))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ShowcasesFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the listener before clearing the binding, so callbacks stop before the views
        // they use are gone.
        presenter.attachView(null)
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(listener)
    }

    companion object {
        @JvmStatic
        fun newInstance(categoryId: Long) = ShowcasesFragment().apply {
            arguments = Bundle().apply {
                putLong("categoryId", categoryId)
            }
        }
    }
}
