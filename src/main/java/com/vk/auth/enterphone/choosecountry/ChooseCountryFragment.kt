/*
 * Shows a bottom sheet where the user searches a list of countries grouped under first-letter
 * headers and picks one. The list arrives in the arguments Bundle built by newInstance. It is
 * grouped in onCreate and handed to CountriesAdapter, and onViewCreated wires the search view so
 * each query event filters that adapter. Tapping a country pushes it into the shared relay from
 * getCache and dismisses the sheet. The search subscription and the keyboard observer are set up
 * in onViewCreated and released in onDestroyView, so the two methods must stay paired.
 */
package com.vk.auth.enterphone.choosecountry

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.vk.auth.common.AuthColorIds
import com.vk.auth.common.AuthLayouts
import com.vk.auth.common.AuthStyleRes
import com.vk.auth.common.AuthViewIds
import com.vk.auth.internal.AuthLibBridge
import com.vk.auth.utils.AuthUtils
import com.vk.auth.utils.KeyboardInsetsTracker
import com.vk.auth.utils.KeyboardInsetsTracker.KeyboardInsetsObserver
import com.vk.core.extensions.applyTint
import com.vk.core.extensions.toArrayList
import com.vk.core.ui.themes.VKPlaceholderView
import com.vk.core.util.ColorContrastUtils
import com.vk.internal.core.ui.search.BaseVkSearchView
import com.vk.palette.PaletteColors
import com.vk.rx.TextChangeEvent
import com.vk.superapp.utils.styledSak
import io.reactivex.rxjava3.disposables.Disposable

internal class ChooseCountryFragment : BottomSheetDialogFragment() {

    private lateinit var searchView: BaseVkSearchView
    private lateinit var toolbar: Toolbar
    private lateinit var searchDisposable: Disposable
    private lateinit var adapter: CountriesAdapter
    private lateinit var items: List<ListItem>
    private var attachedContext: Context? = null

    /**
     * Returns the context wrapped by styledSak in onAttach, so views and resources use that
     * wrapped context. It is null before attach and again after onDetach.
     */
    override fun getContext() = attachedContext

    override fun getTheme(): Int = AuthStyleRes.bottomSheetTheme

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.attachedContext = context.styledSak()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = requireArguments()
        // requireArguments and readCountries both throw if the sheet was not built by newInstance.
        // Grouping adds a header only when the first letter differs from the previous country's,
        // so names ordered A, B, A give three headers.
        items = CountryGrouper.groupByInitial(bundle.readCountries().map(::CountryItem))
        adapter = CountriesAdapter(items) { country -> onCountryClick(country) }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // The sheet is expanded only once the dialog is shown, because its sheet view exists
            // only then.
            setOnShowListener { it.expandBottomSheet() }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.window?.setBackgroundDrawable(null)
        val view = inflater.inflate(AuthLayouts.chooseCountryFragment, container, false)
        searchView = AuthLibBridge.authRegistry.createSearchView(inflater.context).apply {
            setVoiceInputEnabled(false)
        }
        // The registry builds the search view at runtime, and that view takes the placeholder's
        // place in the inflated layout.
        view.findViewById<VKPlaceholderView>(AuthViewIds.searchPlaceholder).replaceWith(searchView)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Undoes onViewCreated: query events stop reaching the adapter, and the same observer
        // instance that was added is unregistered.
        searchDisposable.dispose()
        KeyboardInsetsTracker.removeObserver(keyboardObserver)
    }

    override fun onDetach() {
        super.onDetach()
        attachedContext = null
    }

    override fun onResume() {
        super.onResume()
        val window = dialog?.window ?: return
        // Turns on light navigation bar mode when the window's navigation bar colour is light, so
        // the bar's icons contrast with it.
        AuthUtils.setLightNavigationBar(window, ColorContrastUtils.isLightColor(window.navigationBarColor))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar = view.findViewById(AuthViewIds.toolbar)
        // Each query event from the search view goes to applySearchQuery, which filters the
        // adapter by the event's text.
        searchDisposable = searchView.observeQueryChanges(300, true).subscribe { event -> applySearchQuery(event) }
        toolbar.setTitleTextAppearance(requireContext(), AuthStyleRes.toolbarTitleAppearance)
        toolbar.setNavigationOnClickListener { dismissOnNavigationClick(it) }
        toolbar.navigationIcon?.let { icon ->
            icon.applyTint(PaletteColors.resolveColor(requireContext(), AuthColorIds.navigationIconColor))
        }
        view.findViewById<RecyclerView>(AuthViewIds.countriesRecycler).apply {
            adapter = this@ChooseCountryFragment.adapter
            layoutManager = LinearLayoutManager(view.context, RecyclerView.VERTICAL, false)
            // Nested scrolling lets the list's scrolling cooperate with the bottom sheet's
            // dragging.
            ViewCompat.setNestedScrollingEnabled(this, true)
        }
        KeyboardInsetsTracker.addObserver(keyboardObserver)
        searchView.requestSearchFocus()
    }

    /**
     * Held in a field so that removeObserver in onDestroyView receives the same instance that
     * addObserver received. Only keyboard hiding has an effect, and it drops search focus.
     */
    private val keyboardObserver = object : KeyboardInsetsObserver {
        override fun onKeyboardShown(height: Int) {
        }

        override fun onKeyboardHidden() {
            searchView.clearSearchFocus()
        }
    }

    companion object Factory {
        fun newInstance(countries: List<Country>) =
            ChooseCountryFragment().apply {
                // The "countries" key must match the key readCountries reads in onCreate.
                arguments = Bundle(1).apply {
                    putParcelableArrayList("countries", countries.toArrayList())
                }
            }

        // Opens the sheet fully expanded and stretched to the whole screen height.
        private fun DialogInterface.expandBottomSheet() {
            // The cast holds because BottomSheetDialogFragment creates a BottomSheetDialog. If the
            // sheet view is not found, nothing is changed.
            val dialog = this as BottomSheetDialog
            val sheet = dialog.findViewById<View>(AuthViewIds.bottomSheet) ?: return
            val behavior = (BottomSheetBehavior.from(sheet))
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            sheet.layoutParams = sheet.layoutParams.apply {
                height = ViewGroup.LayoutParams.MATCH_PARENT
            }
        }

        private fun ChooseCountryFragment.dismissOnNavigationClick(view: View) {
            dismiss()
        }

        private fun ChooseCountryFragment.applySearchQuery(event: TextChangeEvent) {
            adapter.filter(event.text.toString())
        }

        private fun Bundle.readCountries(): ArrayList<Country> {
            return getParcelableArrayList("countries")!!
        }

        private fun ChooseCountryFragment.onCountryClick(country: Country) {
            // The country is published before dismiss, so subscribers to the relay receive the
            // choice.
            getCache().accept(country)
            dismiss()
        }
    }
}
