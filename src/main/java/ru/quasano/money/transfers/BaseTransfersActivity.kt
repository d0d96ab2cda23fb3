/*
 * Hosts one transfer fragment in a container layout and keeps a state bundle across activity
 * recreation. onCreate inflates the layout, sets up the toolbar, rebuilds the state from the saved
 * bundle and then reuses the restored fragment or asks the subclass for a new one.
 * onSaveInstanceState writes the state bundle back under the same key that initPresenter reads.
 * Subclasses provide the fragment, the presenter and how a transfer result is shown.
 */
package ru.quasano.money.transfers

import android.os.Bundle
import analytics4.AnalyticsSender
import app.binding3.FragmentContainerBinding
import io.you.money.R
import ru.quasano.money.core.extensions.findFragmentByTag
import ru.quasano.money.core.extensions.commitFragmentTransaction
import ru.quasano.money.payments.model.PaymentConfirmation
import ru.quasano.money.transfers.api.model.TransferStatus
import ru.quasano.money.uicomponents.setupToolbarWithBackButton
import transfer.ui.TransferStateBundle
import transfer.ui.TransferScreenPresenterContract
import ui.theme.BaseThemedActivity

abstract class BaseTransfersActivity : BaseThemedActivity() {

    /**
     * Only initFragment sets this, so it stays null if createFragment returns null.
     */
    protected var fragment: TransferContractFragment? = null
        private set
    lateinit var analyticsSender: AnalyticsSender

    /**
     * Set in onCreate, so reading it earlier throws UninitializedPropertyAccessException.
     */
    protected lateinit var state: TransferStateBundle
    private lateinit var binding: FragmentContainerBinding

    abstract fun createFragment(): TransferContractFragment?

    abstract fun createTransferPresenter(): TransferScreenPresenterContract

    abstract fun showTransferResult(
        transferHistoryId: String?,
        paymentConfirmation: PaymentConfirmation?,
        isSuccess: Boolean,
        status: TransferStatus,
        isIncomingOperation: Boolean
    )

    private fun initFragment(savedInstanceState: Bundle?) {
        // Reuse the fragment restored by the system, otherwise create a new one
        val transferFragment = if (savedInstanceState == null) {
            null
        } else {
            // After recreation the system has restored the fragment under this tag. If none is
            // found, createFragment supplies a new one.
            findFragmentByTag(TransferContractFragment.TAG) as TransferContractFragment?
        } ?: createFragment()

        fragment = transferFragment

        transferFragment?.let {
            // Replacing under the tag lets the lookup above find this fragment on the next
            // recreation.
            commitFragmentTransaction { transaction ->
                transaction.replace(
                    R.id.container,
                    it,
                    TransferContractFragment.TAG
                )
            }
        }
    }

    private fun initPresenter(savedInstanceState: Bundle?) {
        // On first launch, or when the key is absent, the state starts from an empty Bundle.
        val bundle = savedInstanceState
            ?.getBundle(EXTRA_PRESENTER_STATE)
            ?: Bundle()

        state = TransferStateBundle(bundle)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentContainerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbarWithBackButton(binding.topBar.toolbar)

        // This runs unconditionally, so state exists before onSaveInstanceState reads it.
        initPresenter(savedInstanceState)
        initFragment(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The state is nested under the key, and initPresenter reads it back from there.
        outState.putBundle(EXTRA_PRESENTER_STATE, state.bundle)
    }

    fun setActionBarTitle(title: CharSequence) {
        // This does nothing when the activity has no support action bar.
        supportActionBar?.title = title
    }

    companion object {

        private const val EXTRA_PRESENTER_STATE = "presenter_state"
    }
}
