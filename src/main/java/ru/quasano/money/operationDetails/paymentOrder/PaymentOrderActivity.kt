/*
 * Screen that loads a payment order image for a history record and lets the user share it.
 * onCreate builds the layout and toolbar, then asks the presenter to load the record id taken from
 * the launching intent. The presenter calls back with showImage plus showContent on success, or
 * showEmptyState on failure, whose retry repeats the load. The decoded bitmap is kept in a field
 * that the file share repository reads through a lambda, so sharing depends on a prior successful
 * showImage. Progress callbacks toggle only the share view's enabled state.
 */
package ru.quasano.money.operationDetails.paymentOrder

import account.AccountProvider
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.content.FileProvider
import app.binding3.PaymentOrderBinding
import io.you.money.R
import java.io.File
import app.common.messages.ResourceFailureMessageProvider
import ru.quasano.money.core.extensions.showNoticeSnackbar
import ru.quasano.money.core.notifications.Notice
import ru.quasano.money.core.utils.Async
import ru.quasano.money.operationDetails.net.OperationDetailsServiceFactory
import ru.quasano.money.operationDetails.repository.OperationDetailsRepositoryImpl
import ru.quasano.money.uicomponents.setupToolbarWithHomeIndicator
import com.vk.core.extensions.hide
import ru.evtatia.sdk.gui.utils.extensions.setIconWithTint
import com.vk.core.extensions.show
import ru.evtatia.sdk.gui.widget.button.SecondaryButtonView
import ru.evtatia.sdk.gui.widget.text.TextBodyView
import ru.evtatia.sdk.gui.widget.text.TextHeadline1View
import ui.theme.BaseThemedActivity
import contract.PaymentOrderPresenterContract
import contract.PaymentOrderView
import repository.FileShareRepositoryImpl

class PaymentOrderActivity : BaseThemedActivity(), PaymentOrderView {

    lateinit var injector: AccountProvider

    private lateinit var binding: PaymentOrderBinding
    /**
     * Null until showImage runs, and also null when the bytes can't be decoded as an image.
     */
    private var bitmap: Bitmap? = null
    /**
     * Built on first access, which happens in onCreate, after resources and cacheDir are usable.
     */
    private val presenter: PaymentOrderPresenterContract by lazy { initPresenter() }
    /**
     * These views are looked up on first use, so they must not be touched before setContentView
     * and initToolbar have run in onCreate.
     */
    private val emptyAction: SecondaryButtonView by lazy {
        findViewById(R.id.empty_action)
    }
    private val emptyIcon: AppCompatImageButton by lazy {
        findViewById(R.id.empty_icon)
    }
    private val emptyText: TextBodyView by lazy {
        findViewById(R.id.empty_text)
    }
    private val share: TextHeadline1View by lazy {
        findViewById(R.id.share)
    }
    private fun initPresenter(): PaymentOrderPresenterContract {
        val operationDetailsRepository = OperationDetailsRepositoryImpl { OperationDetailsServiceFactory.createService() }
        val errorInteractor = ResourceFailureMessageProvider(resources)
        // A lambda is passed rather than the current value, so the repository sees whatever bitmap
        // showImage stored by the time sharing runs, not the null present at construction.
        val fileShareRepository = FileShareRepositoryImpl(cacheDir) { bitmap }
        // The scheduler supplies the executors handed to the base presenter, which runs
        // backgroundExecutor and onView blocks.
        return PaymentOrderPresenter(this, operationDetailsRepository, errorInteractor, fileShareRepository, Async.getScheduler())
    }

    private fun initToolbar() {
        setupToolbarWithHomeIndicator(binding.topBar.toolbar, null, R.drawable.ic_close_m)
        val toolbar = binding.topBar.toolbar
        // The share action layout is inflated without attaching it and then added explicitly, so
        // it joins the toolbar as its last child.
        layoutInflater.inflate(R.layout.view_share_action_menu, toolbar, false).also(toolbar::addView)
    }

    override fun showError(error: CharSequence) {
        showNoticeSnackbar(Notice.createError(error))
            .show()
    }

    override fun shareFile(file: File) {
        // The authority is the package name plus ".provider"; getUriForFile throws
        // IllegalArgumentException if no FileProvider with that authority covers the file.
        val uri = FileProvider.getUriForFile(this, applicationContext.packageName + ".provider", file)

        val intent = Intent(Intent.ACTION_SEND).apply {
            // Lets the app picked in the chooser read the content URI without the file being
            // exposed any other way.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // FileProvider resolves the MIME type from the file's extension.
            setDataAndType(uri, contentResolver.getType(uri))
            putExtra(Intent.EXTRA_STREAM, uri)
        }
        startActivity(Intent.createChooser(intent, getString(R.string.menu_item_share)))
    }

    override fun showImage(byteArray: ByteArray) {
        bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)
        binding.paymentOrderImage.setImageBitmap(bitmap)
        binding.paymentOrderImage.show()
        binding.errorContainer.hide()
    }

    /**
     * Sharing is blocked while the presenter works.
     */
    override fun showProgress() {
        disableShareButton()
    }

    override fun hideProgress() {
        enableShareButton()
    }

    override fun disableShareButton() {
        share.isEnabled = false
    }

    override fun enableShareButton() {
        share.isEnabled = true
    }

    override fun showContent() {
        share.apply {
            // The listener is set only after a successful load, so sharing can't start before a
            // bitmap has been stored; calling showContent again just replaces it.
            setOnClickListener {
                presenter.sharePaymentOrder()
            }
            show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PaymentOrderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initToolbar()
        // A missing extra becomes an empty id; the load still runs, and its outcome picks between
        // the image and the empty state.
        presenter.loadPaymentOrder(intent.getStringExtra(KEY_HISTORY_RECORD_ID) ?: "")
    }

    override fun onDestroy() {
        // The presenter detaches its view here, before the activity finishes tearing down.
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun showEmptyState(message: CharSequence) {
        emptyText.text = message
        emptyAction.setText(R.string.action_try_again)
        emptyAction.setOnClickListener {
            // Retry reuses the same record id from the launching intent.
            presenter.loadPaymentOrder(intent.getStringExtra(KEY_HISTORY_RECORD_ID) ?: "")
        }
        emptyIcon.setIconWithTint(this, R.drawable.ic_close_m)
        binding.errorContainer.show()
        binding.paymentOrderImage.hide()
    }

    companion object IntentFactory {
        fun createIntent(context: Context, historyRecordId: String): Intent {
            return Intent(context, PaymentOrderActivity::class.java)
                .putExtra(KEY_HISTORY_RECORD_ID, historyRecordId)
        }

        /**
         * Kept private, so createIntent is the only shown way to supply the record id this
         * activity reads.
         */
        private const val KEY_HISTORY_RECORD_ID = "historyRecordId"
    }
}
