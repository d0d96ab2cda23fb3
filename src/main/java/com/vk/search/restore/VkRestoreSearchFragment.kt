/*
 * Lets a user search for people by text and filter params, pages the results into a list, and
 * returns the chosen user's id to the calling activity as its result. The fragment is its own
 * paged data provider: the pagination delegate calls loadItems or refreshItems, and bindData
 * subscribes to the returned request, appends the items and passes on the total count. Both query
 * changes from the search view and param updates on the shared relay clear the adapter and trigger
 * a reload. A back press clears the params first, then the query, and only after that lets the
 * activity handle it.
 */
package com.vk.search.restore

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.vk.core.extensions.addTo
import com.vk.core.util.KeyboardUtils
import com.vk.core.util.Screen
import com.vk.core.widget.ViewVisibilityAnimator
import com.vk.extensions.findView
import com.vk.extensions.setOnClickListenerById
import com.vk.internal.core.ui.SearchActionIcon
import com.vk.internal.core.ui.search.BaseVkSearchView
import com.vk.lists.AbstractPaginatedView
import com.vk.lists.PaginatedDelegate
import com.vk.lists.RecyclerPaginatedView
import com.vk.lists.bindDelegate
import com.vk.rx.SubjectRelay
import com.vk.search.R
import com.vk.search.VkEventPeopleParamsUpdated
import com.vk.search.VkEventScrollStarted
import com.vk.search.VkSearchParamsDialogSheet
import com.vk.search.models.VkPeopleSearchParams
import com.vk.search.view.VkPeopleSearchParamsView
import com.vk.superapp.api.VkRelation
import com.vk.superapp.api.dto.common.ItemsResponseDto
import com.vk.superapp.api.dto.user.WebUserShortInfo
import com.vk.superapp.bridges.SuperappBridges
import com.vk.superapp.core.api.models.VkGender
import com.vk.superapp.core.utils.WebLogger
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

class VkRestoreSearchFragment : Fragment(), PaginatedDelegate.PagedDataProvider<ItemsResponseDto<WebUserShortInfo>> {
    companion object {
        /**
         * Builds the bundle that onCreate reads; the key must match the one read there.
         */
        fun createArguments(accessToken: String): Bundle {
            return Bundle(1).apply {
                putString("accessToken", accessToken)
            }
        }
    }

    private var searchView: BaseVkSearchView? = null
    private var paginatedView: RecyclerPaginatedView? = null
    private var filterButton: View? = null
    private var statusText: TextView? = null
    private var stateController: ViewVisibilityAnimator? = null

    /**
     * Assigned in onCreateView, so anything that uses it must run after the view exists.
     */
    private lateinit var adapter: UserSearchAdapter
    private var paginationHelper: PaginatedDelegate? = null

    /**
     * Current page request. updateQuery disposes it before reloading, so a reply to the old query
     * is not appended.
     */
    private var subscription: Disposable? = null

    private lateinit var accessToken: String
    /**
     * updateQuery compares new text against this value, and emitted text that equals it is
     * ignored.
     */
    private var query: String = ""
    private var paramsView: VkPeopleSearchParamsView? = null
    /**
     * One mutable instance shared by requests, the back handler and the params bar; updates come
     * in through copyFrom, not by replacing it.
     */
    private val searchParams: VkPeopleSearchParams = VkPeopleSearchParams()
    private val disposables = CompositeDisposable()

    override fun bindData(
        observable: Observable<ItemsResponseDto<WebUserShortInfo>>,
        isReload: Boolean,
        helper: PaginatedDelegate
    ) {
        // On a reload the list scrolls back to the top before the new first page is appended.
        // Errors are only logged.
        subscription = observable.subscribe(
            Consumer {
                if (isReload) {
                    paginatedView?.recyclerView?.scrollToPosition(0)
                }
                adapter.addItems(it.items)
                helper.setItemsCount(it.count)
            },
            Consumer { WebLogger.logException(it) }
        ).addTo(disposables)
    }

    override fun loadItems(offset: Int, helper: PaginatedDelegate): Observable<ItemsResponseDto<WebUserShortInfo>> {
        // Each page maps the current query and params onto one request. The limit is the
        // delegate's page size, set to 30 in onCreateView.
        val api = SuperappBridges.api.getPermissionsBridge()
        return api.searchUsers(
            accessToken = accessToken,
            query = query,
            limit = helper.getPageSize(),
            offset = offset,
            countryId = searchParams.getCountryId(),
            cityId = searchParams.getCityId(),
            gender = VkGender.fromId(searchParams.gender),
            ageFrom = searchParams.ageFrom,
            ageTo = searchParams.ageTo,
            relationsStatus = VkRelation.fromValue(searchParams.relation.id),
            screenRef = "restore_super_app"
        )
    }

    override fun refreshItems(
        helper: PaginatedDelegate,
        isPullToRefresh: Boolean
    ): Observable<ItemsResponseDto<WebUserShortInfo>> {
        // A refresh always restarts from offset 0 with the current filters, whether or not it came
        // from pull-to-refresh.
        return loadItems(0, helper)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards results to the params sheet view if one has been opened.
        paramsView?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing bundle or key gives an empty token.
        accessToken = arguments?.getString("accessToken", "") ?: ""

        // Keeps the params and the status bar in step with every params update, including updates
        // this fragment sends itself. Only updates flagged shouldReload clear the list and reload
        // it.
        SubjectRelay.relay.observable
            .filter { it is VkEventPeopleParamsUpdated }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { event ->
                val paramsEvent = event as VkEventPeopleParamsUpdated
                searchParams.copyFrom(paramsEvent.params)
                updateEmptyState(searchParams.describe(requireContext()), searchParams.isEmpty())
                if (paramsEvent.shouldReload) {
                    adapter.clear()
                    paginationHelper?.reload()
                }
            }
            .addTo(disposables)

        // When handleBackPress has nothing to reset, the callback disables itself before calling
        // the activity's back press. That way the call passes to the next handler instead of
        // coming back here.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (!handleBackPress()) {
                    isEnabled = false
                    requireActivity().onBackPressed()
                }
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.restore_search_fragment, container, false)

        paginatedView = rootView.findView<RecyclerPaginatedView>(R.id.recycler)!!.apply {
            configure(AbstractPaginatedView.LayoutType.LINEAR).build()
            this@VkRestoreSearchFragment.adapter = UserSearchAdapter(UserClickHandler(this@VkRestoreSearchFragment))
            setAdapter(this@VkRestoreSearchFragment.adapter)

            // 8dp of top and bottom padding with clipToPadding off; updateEmptyState raises the
            // bottom padding to 64dp while the params bar is shown.
            recyclerView.setPadding(0, Screen.dp(8), 0, Screen.dp(8))
            recyclerView?.clipToPadding = false
            // Drag starts go out on the relay, and bindSearchView uses them to hide the keyboard.
            recyclerView?.addOnScrollListener(ScrollStateListener())
        }

        // Pages of 30 items, with a 300 ms reload-on-bind delay.
        paginationHelper = PaginatedDelegate.createWithOffset(this)
            .setPageSize(30)
            .setReloadOnBindDelay(300L)
            .bindDelegate(paginatedView!!)

        searchView = rootView.findView<BaseVkSearchView>(R.id.search_view)!!.apply {
            bindSearchView(this)
        }

        filterButton = rootView.setOnClickListenerById<View>(R.id.params_bar) { openParamsSheet() }
        // Clear resets the params, broadcasts an update that asks for a reload, and hides the bar.
        rootView.setOnClickListenerById<View>(R.id.params_clear) {
            searchParams.clear()
            SubjectRelay.relay.accept(VkEventPeopleParamsUpdated(searchParams, true))
            updateEmptyState(null, true)
        }
        statusText = rootView.findView<TextView>(R.id.params_text)
        // The bar starts hidden; the animator then shows or hides it in updateEmptyState.
        filterButton?.isVisible = false
        stateController = ViewVisibilityAnimator(filterButton)

        KeyboardUtils.setAdjustNothing(activity)

        return rootView
    }

    override fun onDestroy() {
        // Disposes every subscription, including the relay subscription made in onCreate.
        disposables.dispose()
        super.onDestroy()
    }

    override fun onDestroyView() {
        searchView = null
        super.onDestroyView()
    }

    private fun bindSearchView(searchView: BaseVkSearchView) {
        // Query change events are turned into plain strings and applied on the main thread.
        searchView.observeQueryChangeEvents(200L)
            .observeOn(AndroidSchedulers.mainThread())
            .map { it.text.toString() }
            .subscribe { updateQuery(it) }
            .addTo(disposables)
        searchView.setVoiceInputEnabled(true)
        searchView.setSecondaryActionListener { openParamsSheet() }
        searchView.setSecondaryAction(
            SearchActionIcon.create(
                R.drawable.ic_search_params,
                R.string.search_params
            )
        )
        // The params icon is always shown, and marked as filtered whenever any param is set.
        searchView.setSecondaryActionState(show = true, filtersEnabled = !searchParams.isEmpty())
        searchView.updateSecondaryAction()
        searchView.setOnBackClickListener { activity?.onBackPressed() }

        // Scrolling the results hides the keyboard
        SubjectRelay.relay.observable
            .filter { it is VkEventScrollStarted }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { searchView.hideKeyboard() }
            .addTo(disposables)

        // Refreshes the icon's filtered state each time the params change.
        SubjectRelay.relay.observable
            .filter { it is VkEventPeopleParamsUpdated }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { event ->
                searchParams.copyFrom((event as VkEventPeopleParamsUpdated).params)
                searchView.setSecondaryActionState(show = true, filtersEnabled = !searchParams.isEmpty())
            }
            .addTo(disposables)
    }

    // Resets the search params first, then the query; returns false when there is nothing to reset
    private fun handleBackPress(): Boolean = when {
        // The params are cleared. With a non-empty query, the query is cleared too and the update
        // goes out with shouldReload false; otherwise the update goes out with true. Either way
        // the press is consumed.
        !searchParams.isEmpty() -> {
            searchParams.clear()
            when (searchView?.getQuery()?.isNotEmpty()) {
                true -> {
                    searchView?.setQuery("")
                    SubjectRelay.relay
                        .accept(VkEventPeopleParamsUpdated(searchParams, false))
                }
                else -> {
                    SubjectRelay.relay
                        .accept(VkEventPeopleParamsUpdated(searchParams, true))
                }
            }
            true
        }
        searchView?.getQuery()?.isNotEmpty() == true -> {
            searchView?.setQuery("")
            true
        }
        else -> false
    }

    private fun updateQuery(query: String) {
        // The same text as before does nothing. Otherwise the list is emptied, the pending page
        // request is dropped and paging restarts.
        if (this.query != query) {
            this.query = query
            adapter.clear()
            subscription?.dispose()
            paginationHelper?.reload()
        }
    }

    /**
     * Empty params hide the bar and restore the 8dp bottom padding. Otherwise the description is
     * shown and the bottom padding grows to 64dp, which leaves room for the bar.
     */
    private fun updateEmptyState(status: String?, isEmpty: Boolean) {
        when {
            isEmpty -> {
                stateController?.hide(true)
                paginatedView?.recyclerView?.setPadding(0, Screen.dp(8), 0, Screen.dp(8))
            }
            else -> {
                statusText?.setText(status)
                stateController?.show()
                paginatedView?.recyclerView?.setPadding(0, Screen.dp(8), 0, Screen.dp(64))
            }
        }
    }

    private fun openParamsSheet() {
        searchView?.hideKeyboard()
        // The sheet gets a copy, so its edits do not touch searchParams directly; those params
        // change only through copyFrom in the relay listeners.
        val view = VkPeopleSearchParamsView(
            params = searchParams.copy(),
            callback = this
        )
        VkSearchParamsDialogSheet(requireActivity(), view)
            .show(childFragmentManager)
        // Kept so that onActivityResult can forward results to it.
        paramsView = view
    }

    private fun finishWithUser(user: WebUserShortInfo) {
        val intent = Intent().apply {
            // The chosen user goes back in the user_id extra of an OK result.
            putExtra("user_id", user.id)
        }
        requireActivity().setResult(Activity.RESULT_OK, intent)
        requireActivity().finish()
    }

    /**
     * Click callback given to the adapter; it finishes the activity with the clicked user.
     */
    private class UserClickHandler(
        private val fragment: VkRestoreSearchFragment
    ) : (WebUserShortInfo) -> Unit {
        override fun invoke(item: WebUserShortInfo) {
            fragment.finishWithUser(item)
        }
    }

}
