/*
 * The activity creates its own presenter in onCreate and then calls show. From then on the
 * presenter drives the screen through the view callbacks. showProgress hides both the content and
 * the error containers, hideProgress and hideLoading reveal the content, and showError swaps to
 * the error container with a snackbar. The set and show methods fill the rows and the documents
 * list. Row titles are fixed once in onCreate, so the presenter supplies only values, and
 * onDestroy detaches the view from the presenter.
 */
package ru.quasano.money.credit.view.miteRo

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding3.CreditDetailsBinding
import app.common.messages.ResourceFailureMessageProvider
import app.credits.CreditsApiProvider
import app.datetime.format.CurrencyFormatter
import app.listing.InfoListAdapter
import app.resources.third.UrlOpener
import com.vk.core.extensions.hide
import com.vk.core.extensions.show
import credit.CreditViewModel
import dp.CreditOfferView
import io.you.money.R
import mitero.ui.MiteRoTextFormatterImpl
import javax.inject.Inject
import ru.quasano.money.core.extensions.showMessageSnackbar
import ru.quasano.money.core.utils.Async
import ru.quasano.money.credit.presenter.miteRo.MiteRoDetailsPresenter
import ru.quasano.money.credit.repository.miteRo.ApiMiteRoRepository
import ru.quasano.money.uicomponents.setupToolbarWithBackButton
import ui.theme.BaseThemedActivity

/**
 * Details of the POS credit: amount, lender, contract number, interest rate, term, and the credit
 * documents and insurances, whose links open in the browser. The data comes from
 * [MiteRoDetailsPresenter].
 */
class MiteRoDetailsActivity : BaseThemedActivity(), CreditOfferView {

    /**
     * Must be set before a document link is tapped, because the adapter's click lambda reads it at
     * that moment.
     */
    @Inject
    lateinit var webManager: UrlOpener

    private lateinit var binding: CreditDetailsBinding
    private lateinit var presenter: MiteRoDetailsPresenter
    /**
     * Created with the activity, before injection, without touching webManager: the lambda reads
     * the lateinit field only when a row is clicked.
     */
    private val documentsAdapter = InfoListAdapter { url -> webManager.openDefault(this, url) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CreditDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbarWithBackButton(binding.topBar.toolbar, getString(R.string.credit_title))

        binding.creditAmount.setTitle(getString(R.string.credit_mitero_details_amount))
        binding.creditor.setTitle(getString(R.string.credit_mitero_details_creditor))
        binding.docNumber.setTitle(getString(R.string.credit_mitero_details_contract))
        binding.rate.setTitle(getString(R.string.credit_mitero_details_rate))
        binding.time.setTitle(getString(R.string.credit_mitero_details_term))
        // This screen shows no grace period, so that row is hidden and gets no title or value.
        binding.gracePeriod.hide()
        binding.filesList.layoutManager = LinearLayoutManager(this)
        binding.filesList.adapter = documentsAdapter

        // Created after the binding and adapter exist, because the presenter reports through view
        // methods that use them.
        presenter = MiteRoDetailsPresenter(
            view = this,
            resourceManager = MiteRoTextFormatterImpl(applicationContext, CurrencyFormatter()),
            miteRoRepository = ApiMiteRoRepository(CreditsApiProvider.getApi()),
            errorMessageRepository = ResourceFailureMessageProvider(resources),
            executors = Async.getScheduler()
        )
        // Called last, once titles, layout manager and adapter are in place, since the presenter
        // answers through the view callbacks.
        presenter.show()
    }

    override fun onDestroy() {
        // Pairs with the presenter created in onCreate, so each activity instance detaches the
        // presenter it built.
        presenter.detachView()
        super.onDestroy()
    }

    /**
     * Leaves neither container visible; one comes back only on hideProgress, hideLoading or
     * showError.
     */
    override fun showProgress() {
        binding.errorContainer.hide()
        binding.contentContainer.hide()
    }

    /**
     * Unlike hideLoading, this leaves the error container as it is.
     */
    override fun hideProgress() {
        binding.contentContainer.show()
    }

    override fun hideLoading() {
        binding.errorContainer.hide()
        binding.contentContainer.show()
    }

    /**
     * The error container stays visible until showProgress or hideLoading hides it again.
     */
    override fun showError(error: CharSequence) {
        binding.contentContainer.hide()
        binding.errorContainer.show()
        showMessageSnackbar(error)
    }

    override fun setCreditor(creditor: CharSequence) {
        binding.creditor.setValue(creditor)
    }

    override fun setAmount(amount: CharSequence) {
        binding.creditAmount.setValue(amount)
    }

    override fun setContractId(contractId: CharSequence) {
        binding.docNumber.setValue(contractId)
    }

    /**
     * Hands the whole list to the adapter in place of the one shown before.
     */
    override fun showDocuments(documents: List<CreditViewModel>) {
        documentsAdapter.submitList(documents)
    }

    override fun setInterestRate(interestRate: CharSequence) {
        binding.rate.setValue(interestRate)
    }

    override fun setTerm(term: CharSequence) {
        binding.time.setValue(term)
    }
}
