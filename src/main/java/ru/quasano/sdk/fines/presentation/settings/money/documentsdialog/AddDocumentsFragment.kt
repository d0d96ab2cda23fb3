/*
 * A dialog with two choices, adding driver documents or adding vehicle documents. Tapping either
 * one asks the Moxy-injected presenter to navigate and then closes the dialog. The layout is
 * inflated in onCreateView, and listeners are attached in onViewCreated, once the view tree
 * exists.
 */
package ru.quasano.sdk.fines.presentation.settings.money.documentsdialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import markers.PrimaryMarker
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import app.common2.LayoutIds
import app.common2.ViewIds
import ru.quasano.sdk.fines.presentation.BaseDialogFragment
import ru.evtatia.sdk.gui.widget.text.TextTitle3View

class AddDocumentsFragment : BaseDialogFragment<AddDocumentsPresenter>(), PrimaryMarker {

    @InjectPresenter
    lateinit var presenter: AddDocumentsPresenter

    @ProvidePresenter
    fun createPresenter(): AddDocumentsPresenter = getPresenterLazy()


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(LayoutIds.yf_stub_fragment_add_documents, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both labels are looked up by id on the inflated root, so each id must exist in that
        // layout.
        requireView().findViewById<TextTitle3View>(ViewIds.add_driver_docs).setOnClickListener(this@AddDocumentsFragment::onAddDriverDocsClick)
        requireView().findViewById<TextTitle3View>(ViewIds.add_vehicle_docs).setOnClickListener(this@AddDocumentsFragment::onAddVehicleDocsClick)
    }

    private fun onAddDriverDocsClick(view: View) {
        presenter.openDriverDocs()
        // Navigation is requested before the dialog closes, and dismissAllowingStateLoss lets it
        // close even after the host saved its state.
        dismissAllowingStateLoss()
    }

    private fun onAddVehicleDocsClick(view: View) {
        presenter.openVehicleDocs()
        dismissAllowingStateLoss()
    }

    companion object {
        @JvmStatic
        fun create(): AddDocumentsFragment = AddDocumentsFragment()
    }
}
