/*
 * Shows the documents screen for one paid order. The parameters arrive through the fragment
 * arguments, and the layout offers a check item and an invoice item. Taps on them go to the
 * presenter that Moxy injects. The invoice item is only clickable when the history detail reports
 * the payment order as ready; otherwise it shows a not-ready subtitle.
 */
package ru.quasano.sdk.fines.presentation.history.documents.money

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import kotlin.jvm.JvmStatic

import app.session.api.SessionContract

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import payment.BaseActivity

import res.R

import ru.quasano.sdk.fines.presentation.BaseFragment
import ru.quasano.sdk.fines.presentation.history.documents.DocumentsParams
import ru.quasano.sdk.fines.presentation.history.documents.DocumentsPresenter
import ru.evtatia.sdk.gui.widget.TopBarDefault
import ru.evtatia.sdk.gui.widget.list.ListItemDefaultView

class DocumentsFragment : BaseFragment<DocumentsPresenter>(), SessionContract {

    @InjectPresenter
    lateinit var presenter: DocumentsPresenter

    /**
     * Read lazily on first use. It throws if the fragment was not built through newInstance,
     * because the arguments are then null or lack the key and the cast to a non-null type fails.
     */
    private val params: DocumentsParams by lazy {
        arguments!!.getSerializable("ARG_DETAILS") as DocumentsParams
    }

    /**
     * Moxy calls this through the presenters binder to obtain the presenter instance; it returns
     * getPresenter() from BaseFragment.
     */
    @ProvidePresenter
    fun providePresenter(): DocumentsPresenter {
        return getPresenter()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.yf_fines_fragment_documents_money, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<TopBarDefault>(R.id.top_bar).apply {
            setTitle(getScreenTitle())
            (activity as BaseActivity<*>).setSupportActionBar(toolbar)
        }

        view.findViewById<ListItemDefaultView>(R.id.fine_check_title).setOnClickListener {
            presenter.openFineCheck(params)
        }

        // When the order is not ready no click listener is attached, so the item stays inert and
        // only explains why.
        if (!params.historyDetail.isPaymentOrderReady()) {
            view.findViewById<ListItemDefaultView>(R.id.fine_invoice_title)
                .setSubtitle(getString(R.string.ym_fine_invoice_not_ready))
        } else {
            view.findViewById<ListItemDefaultView>(R.id.fine_invoice_title).setOnClickListener {
                presenter.openFineInvoice(params)
            }
        }
    }

    override fun getScreenTitle(): String {
        return getString(R.string.yf_fines_documents_title)
    }

    companion object {
        @JvmStatic
        fun newInstance(data: DocumentsParams): DocumentsFragment {
            val fragment = DocumentsFragment()
            val args = Bundle()
            args.putSerializable("ARG_DETAILS", data)
            fragment.arguments = args
            return fragment
        }
    }
}
