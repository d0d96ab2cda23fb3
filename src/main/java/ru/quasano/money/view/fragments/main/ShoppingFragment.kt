/*
 * Builds the shopping screen: a toolbar with a search action and three child blocks (story
 * previews, an optional Lego shops block and categories) placed into containers by the child
 * fragment manager. Pull-to-refresh goes through dismiss(), which asks each child block to
 * refresh. Deeplinks are read from the host activity's DataAction data on every resume and
 * whenever new content ids arrive. The host is set in onAttach and cleared in onDetach, and the
 * view setup in onViewCreated relies on the binding created in onCreateView.
 */
package ru.quasano.money.view.fragments.main

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import app.binding3.ShoppingFragmentBinding
import app.deeplink.stories.resolveDeeplinkType
import app.remoteconfig.RemoteConfigProvider
import app.util3.Dismissible
import actions.DataAction
import analytics4.AnalyticsListener
import account.prefs.AppPreferences
import content.preview.inject.ContentSelectionListener
import extensions.runInTransaction
import io.you.money.R
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.core.utils.extensions.withChildFragmentManager
import ru.quasano.money.deeplink.milaNor.MilaNorDeeplinkType
import ru.quasano.money.galraTra.di.GalraTraFeatureComponentHolder
import ru.quasano.money.galraTra.model.Location
import ru.quasano.money.shopping.di.ShoppingFeatureComponentHolder
import ru.quasano.money.shopslego.di.ShopsLegoFeatureComponentHolder
import ru.quasano.money.milanor.container.presentation.ContentContainerActivity
import ru.quasano.money.milanor.contentPreview.presentation.ContentPreviewFragment
import ru.quasano.money.milanor.di.MilaNorFeatureComponentHolder
import ru.quasano.money.shopping.categories.presentation.CategoriesFragment
import ru.quasano.money.shopslego.mainScreenShops.presentation.ShopsLegoFragment
import ru.quasano.money.utils.isFeatureEnabled
import ui.theme.ThemeRepository
import ru.evtatia.sdk.gui.utils.extensions.tint
import ru.evtatia.sdk.gui.utils.extensions.resolveColor
import ru.evtatia.sdk.gui.widget.TopBarDefault
import app.utils.extensions.isCredentialsAvailable

class ShoppingFragment : Fragment(), Dismissible, ContentSelectionListener {

    /**
     * Блок с Лего показываем, только если он включён в конфигурации приложения.
     */
    private fun isShopsLegoAvailable(): Boolean {
        return applicationConfig.themes.shopsLegoFeature.isFeatureEnabled()
    }

    /**
     * Set in onAttach and cleared in onDetach; supplies the pending deeplink and is told to
     * perform() before each content screen is started.
     */
    private var host: DataAction? = null

    private var binding: ShoppingFragmentBinding? = null
    /**
     * Throws IllegalArgumentException if used before onCreateView has inflated the binding.
     */
    private val _binding get() = requireNotNull(binding)

    private val shopsLegoDependencies = ShopsLegoFeatureComponentHolder.getComponent()

    private val shoppingDependencies = ShoppingFeatureComponentHolder.getComponent()

    private val milaNorDependencies = MilaNorFeatureComponentHolder.getComponent()

    /**
     * Фабрика интентов для открытия экрана с поиском.
     */
    private val searchIntentFactory = ShoppingFeatureComponentHolder.getComponent().getShoppingFeatureApi()

    lateinit var themeResolver: ThemeRepository

    lateinit var applicationConfig: RemoteConfigProvider

    lateinit var analyticsSender: AnalyticsListener

    lateinit var appPreferences: AppPreferences

    /**
     * Holds the latest ids reported through onContentsSelected; openContentChannel reads it, and
     * each new value re-runs deeplink handling.
     */
    private val contentIdsLiveData: MutableLiveData<List<String>> = MutableLiveData()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException when the host activity does not implement DataAction.
        host = context as DataAction
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_shopping, menu)

        // The menu icon may be null, so tinting with the theme's colorTint is skipped in that
        // case.
        val searchIcon = menu.findItem(R.id.search).icon
        if (searchIcon != null) {
            searchIcon.tint(requireActivity().resolveColor(R.attr.colorTint))
        }

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.search) {
            // Returning true consumes the click, so the superclass never sees the search item.
            startActivity(searchIntentFactory.createListIntent(requireContext()))
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ShoppingFragmentBinding.inflate(
            inflater, container, false
        )
        return _binding.root
    }

    override fun onDestroyView() {
        // Runs before super while the binding is still set, detaching the toolbar that
        // setupToolbar made the support action bar.
        removeToolbar()
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        host = null
    }

    override fun onResume() {
        super.onResume()
        // Re-checked on every resume, so a deeplink delivered while the screen was paused is still
        // handled.
        processPendingDeeplink()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()
        initViews()

        analyticsSender.onEvent(AnalyticsEvent("shopping.HomeScreen"))

        val component = GalraTraFeatureComponentHolder.component
        component.analyticsFeature.setTriggerLocation(Location.SHOPPING)
    }

    private fun setupToolbar() {
        // This flag only toggles title visibility; the title text is set either way.
        val showShoppingTitle = resources.getBoolean(R.bool.should_show_shopping_title)

        val appBarLayout: TopBarDefault = _binding.appBar
        val activity = this.activity as? AppCompatActivity

        if (activity != null) {
            activity.setSupportActionBar(appBarLayout.toolbar)
            val actionBar = activity.supportActionBar
            actionBar?.let {
                it.title = activity.getString(R.string.shopping_title)
                // The options menu, and with it search, is enabled only when the activity is an
                // AppCompatActivity with a support action bar.
                setHasOptionsMenu(true)
                actionBar.setDisplayShowTitleEnabled(showShoppingTitle)
            }
        }
    }

    private fun removeToolbar() {
        _binding.appBar.removeView(_binding.appBar.toolbar)
    }

    /**
     * Динамическое подключение фрагментов.
     */
    private fun initViews() {
        // Pull-to-refresh reloads all child blocks through dismiss().
        _binding.refresh.setOnRefreshListener { dismiss() }

        // replace() means a recreated view swaps its children in rather than stacking duplicates;
        // each block goes through its own runInTransaction call.
        withChildFragmentManager { fm ->
            fm.runInTransaction {
                replace(R.id.stories_content_container, milaNorDependencies.fragmentFactory.createFragment("mobile-market"))
            }

            // When the feature is off, this container stays empty, which is why dismiss() looks it
            // up with a nullable cast.
            if (isShopsLegoAvailable()) {
                fm.runInTransaction {
                    replace(R.id.shops_lego_container, shopsLegoDependencies.fragmentProvider.fragment)
                }
            }

            fm.runInTransaction {
                replace(R.id.categories_container, shoppingDependencies.getScreenFactory().createCategoriesFragment())
            }
        }

        // Bound to the view lifecycle, so a CHANNEL deeplink that arrived before any ids can open
        // once onContentsSelected delivers them.
        contentIdsLiveData.observe(viewLifecycleOwner) {
            processPendingDeeplink()
        }
    }

    override fun dismiss() {
        withChildFragmentManager { fm ->
            fm.runInTransaction {
                // The stories and categories containers are filled unconditionally in initViews,
                // while only the Lego container may be empty.
                val contentPreviewFragment = fm.findFragmentById(R.id.stories_content_container) as ContentPreviewFragment
                contentPreviewFragment.refresh()

                val shopsLegoFragment = fm.findFragmentById(R.id.shops_lego_container) as ShopsLegoFragment?
                shopsLegoFragment?.refresh()

                val categoriesFragment = fm.findFragmentById(R.id.categories_container) as CategoriesFragment
                categoriesFragment.refresh()
            }
        }
    }

    override fun cancel() {
        // Stops the pull-to-refresh spinner.
        _binding.refresh.setRefreshing(false)
    }

    override fun onContentsSelected(contentIds: List<String>) {
        // postValue can be called from any thread; the value is delivered on the main thread, and
        // if several posts happen before delivery, only the latest is kept.
        contentIdsLiveData.postValue(contentIds)
    }

    private fun processPendingDeeplink() {
        // A deeplink is handled only when the activity reports isCredentialsAvailable as false.
        if (!requireActivity().isCredentialsAvailable) {
            host?.data?.let { processDeeplink(it) }
        }
    }

    private fun processDeeplink(deeplink: Uri) {
        // The last path segment is the content id; for a path like /stories/42 it is "42". A
        // missing or blank segment stops processing before the type is resolved.
        val contentId = deeplink.lastPathSegment
            ?.takeIf(String::isNotBlank)
            ?: return

        // Resolved against "mobile-market", the same key used for the stories block in initViews;
        // any other type is ignored.
        when (resolveDeeplinkType(deeplink, "mobile-market")) {
            MilaNorDeeplinkType.CHANNEL -> openContentChannel()
            MilaNorDeeplinkType.CONTENT_ID -> openContentPreview(contentId)
            else -> {}
        }
    }

    private fun openContentChannel() {
        // Does nothing while no ids or an empty list have been received; the observer in initViews
        // retries once ids arrive.
        contentIdsLiveData.value
            ?.takeIf(List<String>::isNotEmpty)
            ?.let {
                host?.perform()
                startActivity(ContentContainerActivity.createIntent(requireContext(), it, null, themeResolver.getCurrentTheme().themeRes))
            }
    }

    private fun openContentPreview(id: String) {
        host?.perform()
        // A single content link opens a one-item list that also starts on that id.
        startActivity(ContentContainerActivity.createIntent(requireContext(), listOf(id), id, themeResolver.getCurrentTheme().themeRes))
    }

    companion object {

        fun newInstance(args: Bundle?): ShoppingFragment {
            return ShoppingFragment().apply { arguments = args }
        }
    }
}
