/*
 * Shows the company search screen and serves as the SearchView that SearchCompaniesPresenter
 * drives. Text typed into the search field goes to the presenter, which calls back showItems,
 * showEmpty or hideEmpty, and openShowcase; taps on list items go through the adapter to
 * presenter.handleItemClick. The presenter is attached in onStart and detached in onStop, so these
 * callbacks reach the fragment only while it is started. Both lateinit repositories must be
 * assigned before the presenter is first built.
 */
package ru.quasano.money.payments.payment.receipts.searchBillCompanies

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import companysearch.SearchView
import app.binding3.SearchBillCompaniesBinding
import app.datetime.format.Debouncer
import app.util3.SpacingItemDecoration
import io.you.money.R
import analytics.ActivityResultLauncherProvider
import app.dao.LocalCategoriesStorage
import app.dao.ShowcaseDao
import ru.quasano.money.analytics.events.parameters.ReferrerInfo
import ru.quasano.money.core.utils.Async
import ru.quasano.money.core.utils.extensions.findViewByIdInFragment
import ru.quasano.money.payments.payment.ShowcasePaymentsActivity
import ru.quasano.money.search.ShowcaseSearchProvider
import ru.quasano.money.showcase.model.ShowcaseReference
import com.vk.core.extensions.hide
import com.vk.core.extensions.show
import ru.evtatia.sdk.gui.utils.text.SimpleTextWatcher
import ru.evtatia.sdk.gui.widget.TextInputView
import ru.evtatia.sdk.gui.widget.text.TextBodyView
import app.showcase.list.ShowcaseAdapter
import app.showcase.list.ShowcaseListItem
import app.showcase.presentation.ShowcaseIconProvider
import app.showcase.presentation.ShowcaseItemMapper

class SearchCompaniesFragment : Fragment(), ActivityResultLauncherProvider, SearchView {

    private var viewBinding: SearchBillCompaniesBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window requireNotNull
     * throws.
     */
    private val binding: SearchBillCompaniesBinding get() = requireNotNull(viewBinding)

    private val referrer = "SearchCompanies"

    /**
     * The same string is the screen name and the referrer passed to the payments screen.
     */
    override val screenName: String = referrer

    /**
     * Each view is looked up once, on first access, and then cached; requireNotNull makes a
     * missing id fail at once instead of yielding null.
     */
    private val empty: TextBodyView by lazy { requireNotNull(findViewByIdInFragment(R.id.empty)) as TextBodyView }
    private val list: RecyclerView by lazy { requireNotNull(findViewByIdInFragment(android.R.id.list)) as RecyclerView }
    private val progress: View by lazy { requireNotNull(findViewByIdInFragment(R.id.progress)) }
    private val search: TextInputView by lazy { requireNotNull(findViewByIdInFragment(R.id.search)) as TextInputView }
    /**
     * Clicks on list items are routed to the presenter rather than handled here.
     */
    private val itemsAdapter: ShowcaseAdapter by lazy { ShowcaseAdapter { presenter.handleItemClick(it) } }

    /**
     * Built on first use, which reads both lateinit repositories; the Debouncer created with 300
     * is the presenter's DebouncedAction, so query changes are debounced before any search runs.
     */
    private val presenter: SearchCompaniesPresenter by lazy {
        val context = requireContext()
        val showcaseSearchProvider = ShowcaseSearchProvider(context.applicationContext, showcaseReferenceRepository)
        val iconProvider =
            ShowcaseIconProvider(showcaseReferenceRepository, showcaseRepresentationRepository, resources, context.packageName)
        val showcaseItemMapper = ShowcaseItemMapper(iconProvider)
        return@lazy SearchCompaniesPresenter(Async.getScheduler(), showcaseSearchProvider, showcaseItemMapper, Debouncer(300))
    }

    /**
     * Must be set before the presenter is first used, normally in onStart, or the lazy initializer
     * fails.
     */
    lateinit var showcaseReferenceRepository: ShowcaseDao

    lateinit var showcaseRepresentationRepository: LocalCategoriesStorage

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = SearchBillCompaniesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }

    override fun onStart() {
        super.onStart()
        presenter.attachView(this)
        // Re-sends the current text after each attach so that the list matches the field, for
        // example when the user returns to this screen.
        presenter.changeQuery(search.text.toString())
    }

    override fun onStop() {
        super.onStop()
        presenter.detachView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        initViews()
    }

    override fun showError(error: CharSequence) {
        // errors are not displayed on this screen
    }

    override fun getReferrer(): String = referrer

    override fun showItems(results: List<ShowcaseListItem>) {
        itemsAdapter.submitList(results)
    }

    override fun hideEmpty() {
        empty.hide()
    }

    override fun showEmpty() {
        empty.show()
    }

    override fun showProgress() {
        progress.show()
    }

    override fun hideProgress() {
        progress.hide()
    }

    override fun openShowcase(showcase: ShowcaseReference) {
        // Opens the payment screen for the chosen showcase, passing its scid as the pattern id
        // string along with its params and format.
        startActivity(
            ShowcasePaymentsActivity.buildIntent(
                context = requireContext(),
                patternId = showcase.scid.toString(),
                referrerInfo = ReferrerInfo(getReferrer()),
                params = showcase.params,
                format = showcase.format
            )
        )
    }

    private fun initToolbar() {
        (requireActivity() as? AppCompatActivity)?.apply {
            setSupportActionBar(binding.topBar.toolbar)
            supportActionBar?.apply {
                title = getString(R.string.search_companies_title)
                setDisplayHomeAsUpEnabled(true)
                setDisplayShowHomeEnabled(true)
            }
        }
    }

    private fun initViews() {
        // Every edit forwards the full text; the presenter decides whether it is long enough to
        // search.
        search.editText.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                presenter.changeQuery(s.toString())
            }
        })
        list.apply {
            adapter = itemsAdapter
            addItemDecoration(SpacingItemDecoration(context, resources.getDimensionPixelSize(R.dimen.ym_space5XL)))
        }
    }

    companion object {
        fun newInstance() = SearchCompaniesFragment()
    }
}
