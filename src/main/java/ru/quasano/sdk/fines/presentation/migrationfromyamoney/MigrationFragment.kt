/*
 * Shows the documents offered for migration as a selectable list and submits the selection.
 * newInstance stores MigrationParams in the arguments, and onCreate hands them to the injected
 * presenter before any view exists. The presenter pushes the list and the submit state back
 * through showDocuments and setSubmitEnabled. Document clicks go to toggleDocument and the submit
 * button to migrate.
 */
package ru.quasano.sdk.fines.presentation.migrationfromyamoney

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common2.LayoutIds
import app.common2.StringIds
import app.common2.ViewIds
import documents.DocumentItem
import documents.DocumentsAdapter
import documents.DocumentsView
import documents.Document
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import payment.BaseActivity
import ru.quasano.sdk.fines.presentation.BaseFragment
import ru.evtatia.sdk.gui.widget.TopBarDefault
import ru.evtatia.sdk.gui.widget.button.PrimaryButtonView

internal class MigrationFragment : BaseFragment<MigrationPresenter>(), DocumentsView,
    DocumentsAdapter.OnDocumentClickListener {

    @InjectPresenter lateinit var presenter: MigrationPresenter

    override fun getScreenTitle(): String {
        return getString(StringIds.yf_money_migration_title)
    }

    @ProvidePresenter
    fun createMigrationPresenter(): MigrationPresenter {
        // Moxy calls this through the presenter binder to obtain the instance from the base class.
        return getPresenter()
    }

    override fun setSubmitEnabled(value: Boolean) {
        // requireView throws when the view is gone, so the presenter may call this only while the
        // view exists.
        requireView().findViewById<PrimaryButtonView>(ViewIds.submit_button).isEnabled = value
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments and the non-null assertion both throw when the fragment was not built
        // with newInstance.
        val args = requireArguments().getParcelable<MigrationParams>(ARGS)
        presenter.migrationParams = args!!
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(LayoutIds.fragment_finesdocs, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TopBarDefault>(ViewIds.topbar_default).apply {
            // The host activity must be a BaseActivity, or the cast throws.
            title = getScreenTitle()
            (activity as BaseActivity<*>).setSupportActionBar(this.toolbar)
        }

        requireView().findViewById<RecyclerView>(ViewIds.documents_list).apply {
            layoutManager = LinearLayoutManager(requireContext())
            // The list starts empty and is filled later by showDocuments.
            adapter = DocumentsAdapter(emptyList(), this@MigrationFragment)
        }

        requireView().findViewById<PrimaryButtonView>(ViewIds.submit_button).setOnClickListener {
            presenter.migrate()
        }

    }

    override fun showDocuments(documents: List<DocumentItem>, userLogin: String) {
        // The cast relies on the adapter set in onViewCreated; the whole list is redrawn after the
        // data changes.
        with(requireView().findViewById<RecyclerView>(ViewIds.documents_list).adapter as DocumentsAdapter) {
            this.updateData(documents, userLogin)
            notifyDataSetChanged()
        }
    }

    override fun onDocumentClick(document: Document, position: Int) {
        presenter.toggleDocument(document, position)
    }

    companion object {

        private const val ARGS = "ARGS"

        @JvmStatic
        fun newInstance(params: MigrationParams): MigrationFragment = MigrationFragment().apply {
            arguments = Bundle().apply {
                putParcelable(ARGS, params)
            }
        }
    }
}
