/*
 * Shows the user's saved documents in a list grouped by subscription type, and passes every user
 * action to SettingsPresenter. On view creation it sets up the toolbar and an empty
 * DocumentsAdapter, then asks the presenter to load documents. The presenter answers through the
 * DocumentsView callbacks, which fill the adapter, show the placeholder, open the add-documents
 * dialog or show a limit message. Toolbar taps reach the presenter only between onStart and
 * onStop. Back press, the search button and list clicks all become presenter navigation calls.
 */
package ru.quasano.sdk.fines.presentation.settings.money

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import fines.documents.ui.DocumentDividerDecoration
import fines.documents.ui.DocumentWrapper
import fines.documents.ui.DocumentsView
import fines.documents.ui.PlaceholderDocument
import fines.documents.ui.DocumentsAdapter
import fines.documents.ui.SubscriptionDocument
import fines.documents.ui.UnknownDocument


import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import payment.BaseActivity

import resources.R

import ru.quasano.sdk.fines.domain.subscription.model.Subscription
import ru.quasano.sdk.fines.presentation.BaseFragment
import ru.quasano.sdk.fines.presentation.mainscreen.YooFinesActivity
import ru.quasano.sdk.fines.presentation.settings.money.documentsdialog.AddDocumentsFragment
import ru.evtatia.sdk.gui.utils.extensions.ViewHelpers
import ru.evtatia.sdk.gui.widget.TopBarDefault

class SettingsFragment : BaseFragment<SettingsPresenter>(), DocumentsView, DocumentsAdapter.DocumentClickListener, BaseActivity.BackPressListener {

    @InjectPresenter
    lateinit var presenter: SettingsPresenter

    companion object SettingsFragmentFactory {
        @JvmStatic
        fun create() = SettingsFragment()
    }

    /**
     * Back press leaves the documents for the fines list, which becomes the root screen.
     */
    override fun onBackPressed() {
        presenter.openFinesList()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, onCreateOptionsMenu is never invoked and the settings menu with the
        // add item would not appear.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.settings, menu)
        // Posted so that the menu item view is already in the toolbar
        handler.post { (requireView().findViewById<View>(R.id.toolbar) as TopBarDefault).getToolbar().disableToolbarAllCaps() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_settings_money, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws if the toolbar view in fragment_settings_money is not a TopBarDefault;
        // onCreateOptionsMenu relies on the same cast.
        val toolbar = requireView().findViewById<View>(R.id.toolbar) as TopBarDefault

        // The inner toolbar is made the support action bar so that the options menu inflated in
        // onCreateOptionsMenu lands in it.
        toolbar.setTitle("\u041c\u0430\u0448\u0438\u043d\u044b \u0438 \u0432\u043e\u0434\u0438\u0442\u0435\u043b\u0438")
        (activity as BaseActivity<*>).setSupportActionBar(toolbar.getToolbar())

        requireView().findViewById<View>(R.id.searchFines).setOnClickListener { _ -> onFinesListClick() }
        requireView().findViewById<RecyclerView>(R.id.settingsList).layoutManager = LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.settingsList).addItemDecoration(DocumentDividerDecoration(requireContext()))
        // The adapter starts empty and must be set before loadDocuments runs, because
        // documentsViewSetup later casts it to DocumentsAdapter.
        requireView().findViewById<RecyclerView>(R.id.settingsList).adapter = DocumentsAdapter(arrayListOf(), this)
        requireView().findViewById<View>(R.id.addDocumentsButtonFlat).setOnClickListener { _ -> onAddDocumentClick() }
        // This runs on every view creation, so the list is reloaded each time the fragment's view
        // is rebuilt.
        presenter.loadDocuments()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return item.let {
            // Returning true marks the add item as handled; any other item returns false so it can
            // be handled elsewhere.
            if (it.itemId == R.id.add) {
                presenter.checkDocumentLimit()
                true
            } else {
                false
            }
        }
    }

    /**
     * Empty because the title is set directly on the toolbar in onViewCreated.
     */
    override fun getScreenTitle(): String = ""

    /**
     * Flattens the map into one list: each type contributes a marker object followed by its
     * documents sorted by title. For example, {DRIVER_LICENSE: [B, A]} becomes
     * [PlaceholderDocument, A, B]. Types follow the map's iteration order, and a key matching
     * neither branch adds nothing.
     */
    override fun showDocuments(documents: Map<Subscription.Type, List<Subscription>>) {
        ViewHelpers.o(requireView().findViewById<RecyclerView>(R.id.settingsList), true)
        ViewHelpers.o(requireView().findViewById<View>(R.id.placeHolder), false)
        val contactsList = mutableListOf<DocumentWrapper>()
        documents.forEach { entry ->
            when (entry.key) {
                Subscription.Type.REGISTRATION_CERT -> {
                    contactsList.add(UnknownDocument)
                    contactsList.addAll(entry.createSortedItems())
                }
                Subscription.Type.DRIVER_LICENSE -> {
                    contactsList.add(PlaceholderDocument)
                    contactsList.addAll(entry.createSortedItems())
                }
            }
        }
        // The update is posted to run later, so the view may be gone by then; documentsViewSetup
        // checks for that before touching the adapter.
        Handler().post { documentsViewSetup(contactsList) }
    }

    override fun showError() {
        ViewHelpers.o(requireView().findViewById<RecyclerView>(R.id.settingsList), false)
        ViewHelpers.o(requireView().findViewById<View>(R.id.placeHolder), true)
    }

    override fun showEmptyState() {
        val fragmentManager = this.fragmentManager
        // The tag check keeps a second add-documents dialog from opening while one is already
        // shown, for example after a double tap.
        if (fragmentManager != null && fragmentManager.findFragmentByTag("ADD_DOCS_TAG") == null) {
            AddDocumentsFragment.create()
                .show(fragmentManager, "ADD_DOCS_TAG")
        }
    }


    /**
     * The presenter calls this when the document count has reached its limit, so it shows the
     * limit description instead of adding content.
     */
    override fun showContent() {
        (requireActivity() as BaseActivity<*>).showSuccessMessageWithCode(getString(R.string.my_car_limit_desc), 0)
    }

    override fun setSubmitVisible(visible: Boolean) {
        ViewHelpers.o(requireView().findViewById<View>(R.id.searchFines), visible)
    }

    override fun setRefreshEnabled(enabled: Boolean) {
        requireView().findViewById<View>(R.id.searchFines).isEnabled = enabled
    }

    private fun onFinesListClick() {
        presenter.openFinesList()
    }

    /**
     * Each toolbar tap counts toward the presenter's debug-screen tap counter.
     */
    override fun onStart() {
        super.onStart()
        (activity as? YooFinesActivity)?.setToolbarClickListener { presenter.onDebugTap() }
    }

    /**
     * Clearing the listener stops a stopped fragment from receiving toolbar taps through the
     * activity.
     */
    override fun onStop() {
        (activity as? YooFinesActivity)?.setToolbarClickListener(null)
        super.onStop()
    }

    override fun onDocumentClick(document: SubscriptionDocument) {
        presenter.editDocument(document)
    }

    private fun onAddDocumentClick() = presenter.checkDocumentLimit()

    /** Turns off all caps on the text of the menu item's view. */
    private fun Toolbar.disableToolbarAllCaps() {
        // The add item's view is looked up inside this toolbar; all caps is turned off only when
        // that view is a TextView.
        val titleView = findViewById<View>(R.id.add)
        if (titleView is TextView) titleView.isAllCaps = false
    }

    //region PRESENTER
    @ProvidePresenter
    fun createPresenter() = getPresenter()
    //endregion

    private class DocumentComparator : Comparator<SubscriptionDocument> {
        // Orders documents by subscription title using natural ordering. sortedWith is stable, so
        // documents with equal titles keep the order in which they were received.
        override fun compare(documentOne: SubscriptionDocument, documentTwo: SubscriptionDocument): Int {
            return compareValues(documentOne.subscription.title, documentTwo.subscription.title)
        }
    }

    /**
     * Wraps each subscription of the entry in a SubscriptionDocument and returns a new list sorted
     * with DocumentComparator.
     */
    private fun Map.Entry<Subscription.Type, List<Subscription>>.createSortedItems(): List<SubscriptionDocument> {
        return ArrayList<SubscriptionDocument>()
            .also { outputList ->
                value.forEach {
                    outputList.add(SubscriptionDocument(it))
                }
            }
            .sortedWith(DocumentComparator())
    }

    private fun documentsViewSetup(documents: MutableList<DocumentWrapper>) {
        // Guards against the view having been destroyed between posting and running the update.
        if (view?.findViewById<RecyclerView>(R.id.settingsList) != null) {
            (requireView().findViewById<RecyclerView>(R.id.settingsList).adapter as DocumentsAdapter).setDocuments(documents)
        }
    }
}
