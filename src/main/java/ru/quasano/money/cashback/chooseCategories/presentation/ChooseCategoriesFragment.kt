/*
 * Hosts a screen where the user picks categories from a list, with every view driven by a
 * MarchViewModel that it observes. onCreate injects the view model factory and the navigation
 * helper, and onViewCreated then wires the toolbar, error panel, list and button before it starts
 * observing states, one-shot effects and failures. User taps become CategoriesState actions passed
 * to handleAction. Each ChooseMonthCategoriesState that comes back decides which of the progress
 * bar, error panel (divider), list and footer are shown. The binding exists only between
 * onCreateView and onDestroyView.
 */
package ru.quasano.money.cashback.chooseCategories.presentation

import transfers.categories.CategoriesState
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.YooViewModelProvider
import cashback.choosecategories.model.ChoosableCategory
import cashback.choosecategories.model.ChoosableCategoryItem
import cashback.di.CategoryClickListener
import cashback.di.CategoryListAdapter
import cashback.di.toListItem
import app.events.ButtonIds
import app.events.CoreStrings
import ui.binding3.PaymentButtonBinding
import app.util3.SpacingItemDecoration
import app.common.messages.ResourceFailureMessageProvider
import ids.StringIds
import ids.StyleIds
import ids.ViewIds
import app.cashback.web.CashbackNavigation
import javax.inject.Inject
import ru.quasano.money.cashback.chooseCategories.ChooseMonthCategoriesState
import transfers.categories.MessageState
import ru.quasano.money.cashback.chooseCategories.ChooseMonthCategoriesViewModelFactory
import ru.quasano.money.cashback.di.CashbackFeatureComponentHolder
import ru.quasano.money.core.notifications.Notice
import ru.quasano.money.core.utils.extensions.showNoticeSnackbar
import ru.quasano.money.core.utils.extensions.showSnackbarWithMessage
import ru.evtatia.sdk.gui.gui.DimenRes2
import ru.evtatia.sdk.gui.widget.button.SecondaryButtonView
import ru.evtatia.sdk.gui.widget.text.TextBodyView
import ru.evtatia.sdk.march.MarchViewModel
import ru.evtatia.sdk.march.observe
import app.resources.first.IconResources
import app.resources.first.SharedResources

class ChooseCategoriesFragment : Fragment() {

    @Inject
    lateinit var factory: ChooseMonthCategoriesViewModelFactory

    @Inject
    lateinit var cashbackIntegration: CashbackNavigation

    /**
     * Fetched when the fragment is constructed, so the feature component must already be available
     * by then; it is only used to inject in onCreate.
     */
    private val component = CashbackFeatureComponentHolder.getFeatureComponent()

    /**
     * Lazy so that the lateinit factory is injected before first use. The fixed key returns the
     * same retained instance from viewModelStore when the fragment is re-created. The cast is
     * unchecked because get only knows the raw MarchViewModel class.
     */
    private val viewModel: MarchViewModel<ChooseMonthCategoriesState, CategoriesState, MessageState> by lazy {
        YooViewModelProvider(
            viewModelStore,
            factory
        )
            .get("ChooseMonthCategories", MarchViewModel::class.java)
            as MarchViewModel<ChooseMonthCategoriesState, CategoriesState, MessageState>
    }

    private val errorMessageRepository: ResourceFailureMessageProvider by lazy {
        ResourceFailureMessageProvider(resources)
    }

    /**
     * Built with the fragment, before any view exists. The listener reaches the lazy viewModel
     * only at click time, when injection has already happened.
     */
    private val adapter: CategoryListAdapter = CategoryListAdapter(
        object : CategoryClickListener {
            override fun onClick(item: ChoosableCategoryItem) {
                viewModel.handleAction(CategoriesState.SelectCategory(item.categoryId))
            }
        }
    )

    private var bindingHolder: PaymentButtonBinding? = null
    /**
     * Throws if touched before onCreateView or after onDestroyView, so view code must run only
     * inside the view lifecycle.
     */
    private val binding: PaymentButtonBinding get() = requireNotNull(bindingHolder)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before anything reads viewModel, because the factory is a lateinit field filled
        // by this call.
        component.injectChooseCategoriesFragment(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        bindingHolder = PaymentButtonBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar and error panel are set up before observing starts, so the first state
        // rendered already finds its views configured.
        setupToolbar()

        initErrorView()
        setupRecyclerView()

        binding.button.setOnClickListener { onChooseClick(it) }

        // Bound to viewLifecycleOwner rather than the fragment, so callbacks stop when the view is
        // destroyed and never reach a null binding.
        viewModel.observe(
            lifecycleOwner = viewLifecycleOwner,
            onState = ::showState,
            onEffect = ::showEffect,
            onFail = {
                showSnackbarWithMessage(
                    message = getString(SharedResources.error_code_default_title)
                ).show()
            }
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment does not keep a destroyed view hierarchy alive
        // while it stays on the back stack.
        bindingHolder = null
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(StringIds.subtitleStringId, menu)
    }

    /**
     * The two handled ids return true to mark the event consumed; any other item falls back to the
     * default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        android.R.id.home -> {
            activity?.onBackPressed()
            true
        }
        ViewIds.termsItemId -> {
            onShareClick()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    private fun onEmptyActionClick(view: View) {
        // Sent by the error panel's action button.
        viewModel.handleAction(CategoriesState.Empty)
    }

    private fun setupRecyclerView() {
        with(binding.recyclerView) {
            adapter = this@ChooseCategoriesFragment.adapter
            // Item spacing comes from a dimension resource, converted to whole pixels.
            addItemDecoration(
                SpacingItemDecoration(
                    requireContext(),
                    this@ChooseCategoriesFragment.resources.getDimensionPixelSize(DimenRes2.itemSpacing)
                )
            )
        }
    }

    private fun onChooseClick(view: View) {
        // The bottom button sends Loading; the view model's answer comes back through showState.
        viewModel.handleAction(CategoriesState.Loading)
    }

    private fun onShareClick() {
        // Does nothing when the fragment is detached or when no terms URL is available.
        activity?.apply {
            cashbackIntegration.getTermsUrl()?.let { url ->
                cashbackIntegration.openWebPage(this, url)
            }
        }
    }

    private fun setupToolbar() {
        with(binding.topBar) {
            // Safe cast: under an activity that is not an AppCompatActivity, no action bar is set
            // and the options menu is never enabled, so onCreateOptionsMenu is not called.
            val activity = requireActivity() as? AppCompatActivity

            activity?.apply {
                setSupportActionBar(binding.topBar.toolbar)
                val actionBar = supportActionBar
                if (actionBar != null) {
                    // An empty title leaves the screen heading to binding.title rather than the
                    // action bar.
                    actionBar.title = ""
                    actionBar.setDisplayHomeAsUpEnabled(true)
                    actionBar.setDisplayShowHomeEnabled(true)
                    setHasOptionsMenu(true)
                }
            }
        }
    }

    private fun showCategories(
        categories: List<ChoosableCategory>,
        choiceCount: Int,
        enabledChooseAction: Boolean
    ) {
        // The plural form is chosen by choiceCount and the same number is passed as the format
        // argument, e.g. 3 picks the form for three and fills in "3".
        binding.title.text = resources.getQuantityString(
            StyleIds.titleStyleId, choiceCount, choiceCount.toString()
        )

        // Each category is mapped to a list item, and the adapter replaces its current list with
        // the new one.
        adapter.submitList(categories.map { it.toListItem() })

        binding.button.isEnabled = enabledChooseAction
        // Content layout: the list and footer are visible, while the progress bar and error panel
        // are hidden.
        binding.progressBar.isGone = true
        binding.divider.isGone = true
        binding.recyclerView.isVisible = true
        binding.footer.isVisible = true
    }

    private fun showEffect(effect: MessageState) {
        // Only failure messages exist as effects; each one is shown once as an error snackbar.
        when (effect) {
            is MessageState.FailMessage -> {
                val notice = Notice.createError(errorMessageRepository.getFailureMessage(effect.failure))
                showNoticeSnackbar(notice).show()
            }
        }
    }

    private fun showState(state: ChooseMonthCategoriesState) {
        // Initial shows only the progress bar. Content and ProgressWithContent both render the
        // list and differ only in the button spinner. Error shows only the error panel. Progress
        // leaves the screen.
        when (state) {
            is ChooseMonthCategoriesState.Initial -> {
                binding.progressBar.isVisible = true
                binding.divider.isGone = true
                binding.recyclerView.isGone = true
                binding.footer.isGone = true
            }
            is ChooseMonthCategoriesState.Content -> {
                showCategories(state.categories, state.choiceCount, state.enabledChooseAction)
                binding.button.showProgress(false)
            }
            is ChooseMonthCategoriesState.ProgressWithContent -> {
                showCategories(state.categories, state.choiceCount, state.enabledChooseAction)
                binding.button.showProgress(true)
            }
            is ChooseMonthCategoriesState.Error ->  {
                // The message is written only if the error panel holds a text view with this id;
                // otherwise it is skipped silently.
                binding.divider.findViewById<TextBodyView>(ButtonIds.empty_text)?.apply {
                    text = errorMessageRepository.getFailureMessage(state.failure)
                }
                binding.progressBar.isGone = true
                binding.divider.isVisible = true
                binding.recyclerView.isGone = true
                binding.footer.isGone = true
            }
            is ChooseMonthCategoriesState.Progress -> {
                // Progress closes the host activity with RESULT_OK and leaves the views untouched;
                // nothing happens if the fragment is detached.
                activity?.apply {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
        }
    }

    private fun initErrorView() {
        // Runs on every view creation because the binding, and with it the error panel, is rebuilt
        // each time.
        binding.divider.findViewById<AppCompatImageButton>(ButtonIds.empty_icon)?.let {
            it.setImageDrawable(AppCompatResources.getDrawable(requireContext(), IconResources.error_icon))
        }

        binding.divider.findViewById<SecondaryButtonView>(ButtonIds.empty_action)?.let {
            it.text = getString(CoreStrings.empty_action_title)
            // The retry button routes to onEmptyActionClick, which sends CategoriesState.Empty to
            // the view model.
            it.setOnClickListener(::onEmptyActionClick)
        }
    }
}
