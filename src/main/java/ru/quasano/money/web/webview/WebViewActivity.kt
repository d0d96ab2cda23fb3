/*
 * Hosts a web page in a WebView screen that subclasses extend, and connects the page to native
 * features: payment outcome callbacks, a QR scanner, camera and gallery uploads, and web
 * permission requests. onCreate reads the WebPageInfo extra, then configures the WebView and
 * clears cookies before loadPage runs, so the clients and the JavaScript bridge exist before any
 * URL loads. Loading flows from loadPage to startLoading, which asks WebAuthorizationRepository
 * for a landing URL for the current account, and then to startPageLoad, which adds the isApp
 * parameter for internal hosts and issues a GET or a POST. The fields pageInfo, filePathCallback
 * and pendingCameraUri carry state between these steps and the activity-result callbacks, while
 * isLoading and refreshMenuItem keep the refresh item in step with page progress.
 */
package ru.quasano.money.web.webview

import account.AccountProvider
import account.observeAccount
import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageButton
import androidx.lifecycle.lifecycleScope
import databinding.WebViewActivityBinding
import app.datetime.format.DeviceUtils
import app.events.ButtonIds
import app.events.CoreStrings
import app.events.IntentHandler
import app.events.MenuResIds
import api.error.TechnicalFailure
import app.hosts.HostConfig
import app.resources.first.IconResources
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.logging.AppLogger
import app.common.messages.FailureMessageProvider
import app.common.messages.ResourceFailureMessageProvider
import org.json.JSONObject
import app.permissions.requestPermissionFromActivity
import ru.quasano.money.auth.AuthManager
import ru.quasano.money.camera.DefaultBarcodeScannerActivity
import ru.quasano.money.core.extensions.showNoticeSnackbarWithAction
import ru.quasano.money.core.notifications.Notice
import ru.quasano.money.core.utils.Language
import ru.quasano.money.payments.model.PaymentFromWeb
import ru.evtatia.sdk.auth.api.webAuthorization.WebAuthorizationRepository
import ru.evtatia.sdk.gui.gui.LayoutIds
import ru.evtatia.sdk.gui.widget.button.SecondaryButtonView
import ru.evtatia.sdk.gui.widget.text.TextBodyView
import ui.theme.BaseThemedActivity
import ui.theme.ThemeRepository
import api.result.UserAgentProvider
import app.webflow.PaymentResultListener
import app.webflow.buildQuery
import java.io.File
import java.net.URI
import java.net.URISyntaxException
import javax.inject.Inject

/**
 * Web View Activity
 */
abstract class WebViewActivity : BaseThemedActivity(), PaymentResultListener {

    @Inject
    lateinit var navigator: ThemeRepository

    /**
     * Receives the intents that the payment web client hands back through onResultIntent.
     */
    @Inject
    lateinit var defaultDeeplinkRouter: IntentHandler

    /**
     * Its money address decides which hosts isInternalUrl treats as internal, and it is also
     * passed to PaymentWebViewClient.
     */
    @Inject
    lateinit var hostProvider: HostConfig

    @Inject
    lateinit var authProvider: AuthManager

    /**
     * Supplies the account whose id is sent with the landing URL request in startLoading.
     */
    @Inject
    lateinit var accountProvider: AccountProvider

    @Inject
    lateinit var webRepository: WebAuthorizationRepository

    /**
     * Provides the User-Agent header value, which is sent only on GET loads.
     */
    @Inject
    lateinit var userAgent: UserAgentProvider

    /**
     * Lazy, so resources is read on first use, after the activity has a context, rather than while
     * the object is being constructed.
     */
    private val errorMessageRepository: FailureMessageProvider by lazy {
        ResourceFailureMessageProvider(resources)
    }

    /**
     * Set by onShowFileChooser. Every exit path (permission refusal, chooser cancel, chooser
     * result) answers it and then clears it, so a later chooser starts fresh.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * File URI the camera app was told to write to. It is used only when the chooser result
     * carries no data URI.
     */
    private var pendingCameraUri: Uri? = null

    /**
     * Returns information about the current web page.
     */
    private var pageInfo: WebPageInfo? = null

    /**
     * Returns a flag that represents the state of the web page.
     */
    var isLoading: Boolean = false
        /**
         * Only showLoading and hideLoading change this flag.
         */
        private set

    /**
     * Null until onCreateOptionsMenu runs, so setProgressVisible does nothing before the menu
     * exists.
     */
    private var refreshMenuItem: MenuItem? = null

    private lateinit var binding: WebViewActivityBinding

    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the activity reaches STARTED.
     */
    private val scannerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleScannerResult(result)
        }

    private val fileChooserLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleFileChooserResult(result)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WebViewActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar()

        // Read before setupWebView, because PaymentWebViewClient takes the success and fail URIs
        // from this value.
        pageInfo = intent.getParcelableExtra(EXTRA_PAGE_INFO)

        setupWebView()
        // Cookies are cleared before the first load, so the page does not inherit an earlier
        // session.
        clearCookies()
        initErrorView()
        // Passing the bundle lets a recreated activity skip the fresh load and rely on the WebView
        // state restored in onRestoreInstanceState.
        loadPage(savedInstanceState, false)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(MenuResIds.resourceId, menu)
        refreshMenuItem = menu.findItem(ButtonIds.refresh)
        refreshMenuItem?.isVisible = true
        // Reapplies a loading state that may have started before the menu was created.
        setProgressVisible(isLoading)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            ButtonIds.refresh -> {
                // Runs the full load again, including the landing URL request, rather than calling
                // WebView.reload.
                reloadPage()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onBackPressed() {
        // Back first walks the page's own history and closes the screen only when that history is
        // empty.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        binding.webView.restoreState(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves page history so it can be rebuilt after recreation, when startLoading does not
        // load anything.
        binding.webView.saveState(outState)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the request made from onShowFileChooser is answered here.
        if (requestCode != PERMISSION_CAMERA_PURPOSE_CODE) {
            return
        }

        // An interrupted request comes back with no results and is answered as a refusal.
        if (grantResults.size > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED
            && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
            // Index 0 is CAMERA and index 1 is READ_EXTERNAL_STORAGE, in the order they were
            // requested in onShowFileChooser.
            launchImageChooser()
        } else {
            // Answering null releases the page's file input, so it can be opened again.
            filePathCallback?.onReceiveValue(null)
            filePathCallback = null
        }
    }

    override fun onResultIntent(intent: Intent) {
        defaultDeeplinkRouter.handle(this, intent)
    }

    override fun startIntent(intent: Intent) {
        startActivity(intent)
    }

    /**
     * The success and fail URIs are ignored. The caller tells the outcome apart by RESULT_OK
     * versus RESULT_FIRST_USER.
     */
    override fun onSuccess(successUri: String) {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onFail(failUri: String) {
        setResult(Activity.RESULT_FIRST_USER)
        finish()
    }

    override fun hasPendingResult(): Boolean {
        return isDestroyed
    }

    /**
     * Every error stops the progress indicator, but only a host lookup failure shows the error
     * screen. It uses isRetry true, so retry just reloads the page that already failed.
     */
    override fun onError(errorCode: Int) {
        hideLoading()
        when (errorCode) {
            WebViewClient.ERROR_HOST_LOOKUP -> showErrorState(true)
            else -> {
            }
        }
    }

    /**
     * Fills in the icon and the retry label once. The click listener is attached later in
     * showErrorState because it depends on isRetry. Safe calls tolerate layouts that lack these
     * views.
     */
    private fun initErrorView() {
        binding.errorContainer.apply {
            findViewById<AppCompatImageButton?>(ButtonIds.emptyIcon)?.apply {
                setImageDrawable(AppCompatResources.getDrawable(this@WebViewActivity, IconResources.errorIcon))
            }

            findViewById<SecondaryButtonView?>(ButtonIds.emptyAction)?.apply {
                setText(getString(CoreStrings.retry))
            }
        }
    }

    /*region Page management---------------------------------------------------*/

    /**
     * Opens the page if the network is available, otherwise shows the error state.
     *
     * @param savedInstanceState activity state if it is recreated after turning the screen, for example
     * @param isRetry whether the already opened page should just be reloaded
     */
    private fun loadPage(savedInstanceState: Bundle?, isRetry: Boolean) {
        // Example: offline at start gives showErrorState(false), so tapping retry calls
        // loadPage(null, false) and runs the whole startLoading path again.
        if (DeviceUtils.isNetworkAvailable(this)) {
            showWebView()
            if (isRetry) {
                // page was loaded and error was occurred, we should just reload page
                binding.webView.reload()
            } else {
                // With no page info in the intent, nothing is loaded and the WebView stays blank.
                pageInfo?.let { startLoading(savedInstanceState, it) }
            }
        } else {
            showErrorState(false)
        }
    }

    private fun showWebView() {
        binding.errorContainer.visibility = View.GONE
        binding.webView.visibility = View.VISIBLE
    }

    /**
     * Start page loading.
     *
     * @param pageInfo page info
     */
    private fun startPageLoad(pageInfo: WebPageInfo) {
        // The rewritten info is stored back, so later reads of pageInfo see the isApp version.
        val pageInfoWithISAppParam = pageInfo.withIsAppParam()
        AppLogger.debug(TAG, "start page $pageInfoWithISAppParam")
        this.pageInfo = pageInfoWithISAppParam
        // Without post data the page is fetched with GET plus language and user-agent headers;
        // otherwise the bytes are sent as a POST body without those headers.
        if (pageInfoWithISAppParam.startPagePostData == null) {
            val headers = HashMap<String, String>()
            headers["Accept-Language"] = Language.getDefault().iso6391Code
            headers["User-Agent"] = userAgent.get()
            binding.webView.loadUrl(pageInfoWithISAppParam.startPageUrl, headers)
        } else {
            binding.webView.postUrl(pageInfoWithISAppParam.startPageUrl, pageInfoWithISAppParam.startPagePostData)
        }
    }

    /**
     * Requests the landing url for the current account and then opens the page.
     */
    private fun startLoading(savedInstanceState: Bundle?, pageInfo: WebPageInfo) {
        var pageInfo = pageInfo

        // for GET requests the query is appended to the url
        if (intent.getBooleanExtra(EXTRA_IS_GET_REQUEST, false)) {
            val uri = pageInfo.startPageUrl
            var query = ""

            if (isInternalUrl(uri)) {
                query = buildQuery(uri)
            }

            pageInfo = pageInfo.copy(startPageUrl = uri + query)
        }

        this.pageInfo = pageInfo
        pageInfo ?: return

        // A fresh start loads the page. After recreation the restored WebView state is used
        // instead.
        if (savedInstanceState == null) {
            AppLogger.debug(TAG, "loading " + pageInfo.startPageUrl)
            AppLogger.debug(
                TAG,
                "params = " + (pageInfo.startPagePostData?.let { String(it) } ?: "null")
            )

            // Progress is shown before the network call, because the page itself starts loading
            // only after the landing URL answer.
            showLoading()
            // For the account delivered here, the landing URL is requested on the IO dispatcher,
            // off the main thread.
            accountProvider.observeAccount { account ->
                lifecycleScope.launch(Dispatchers.IO) {
                    val landingPage = webRepository.getLandingUrl(account.accountId, pageInfo.startPageUrl)

                    withContext(Dispatchers.Main) {
                        // On failure the original URL is kept. Either way startPageLoad runs on
                        // the main thread, because WebView must be used from the UI thread.
                        if (landingPage.isSuccess) {
                            this@WebViewActivity.pageInfo = pageInfo.copy(startPageUrl = landingPage.getOrThrow())
                        }
                        this@WebViewActivity.pageInfo?.let { startPageLoad(it) }
                    }
                }
            }
        }
    }

    private fun WebPageInfo.withIsAppParam(): WebPageInfo {
        val startPageUrl = Uri.parse(startPageUrl).toString()
        return if (isInternalUrl(startPageUrl) && !Uri.parse(startPageUrl).queryParameterNames.contains(IS_APP_KEY)) {
            this.copy(
                startPageUrl = Uri.parse(this.startPageUrl).buildUpon()
                    .appendQueryParameter(IS_APP_KEY, true.toString())
                    .build().toString()
            )
        } else {
            this
        }
    }

    /**
     * A host counts as internal if it equals the money host or is a subdomain of it. Example: with
     * host a.com, pay.a.com matches, but evila.com does not, because of the leading dot. URIs
     * without a host and unparsable URIs return false.
     */
    private fun isInternalUrl(stringUri: String): Boolean {
        return try {
            val url = URI(stringUri).host ?: return false
            val address = URI(hostProvider.money).host
            address != null && (url == address || url.endsWith(".$address"))
        } catch (err: URISyntaxException) {
            AppLogger.warn(TAG, "Couldn't parse url: $stringUri", err)
            false
        }
    }
    /*endregion*/

    /*region Loading state---------------------------------------------------*/

    fun showLoading() {
        isLoading = true
        setProgressVisible(true)
    }

    fun hideLoading() {
        isLoading = false
        setProgressVisible(false)
    }

    /**
     * Maps WebView progress to the refresh item, routes web permission requests, and takes over
     * file inputs.
     */
    private inner class YMWebChromeClient : WebChromeClient() {
        /**
         * Pending delayed hide of the progress indicator. It is cancelled whenever progress
         * changes while loading.
         */
        private var progressJob: Job? = null

        /**
         * One fixed host first goes through the OS camera permission flow. Other internal origins
         * get every resource they ask for, and all remaining origins are denied.
         */
        override fun onPermissionRequest(request: PermissionRequest) {
            val origin = request.origin

            when {
                origin.host == "rim.idscan.mts.ru" -> requestCameraPermission(request)
                isInternalUrl(origin.toString()) -> request.grant(request.resources)
                else -> request.deny()
            }
        }

        /**
         * The page's request is granted in full only after the OS grants CAMERA, and denied
         * otherwise.
         */
        private fun requestCameraPermission(request: PermissionRequest) {
            requestPermissionFromActivity(
                permission = Manifest.permission.CAMERA,
                onGranted = { request.grant(request.resources) },
                onDenied = { request.deny() }
            )
        }

        /**
         * Example: progress reaches 100 and schedules a hide in 200 ms. If a new page reports 10
         * before then, the job is cancelled and the spinner stays.
         */
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            if (isLoading) {
                progressJob?.cancel()
            } else {
                showLoading()
            }

            if (newProgress == 100) {
                progressJob = GlobalScope.launch(Dispatchers.IO) {
                    // short delay before the progress indication is hidden
                    delay(200)

                    // Switches back to the main thread because hideLoading touches the menu item.
                    launch(Dispatchers.Main) { hideLoading() }
                }
            }
        }

        /**
         * Returning true tells WebView that this app now owns filePath and will answer it later.
         */
        override fun onShowFileChooser(
            webView: WebView, filePath: ValueCallback<Array<Uri>>,
            fileChooserParams: WebChromeClient.FileChooserParams
        ): Boolean {
            super.onShowFileChooser(webView, filePath, fileChooserParams)
            filePathCallback = filePath

            // With a camera and storage access the chooser opens directly. Otherwise both
            // permissions are requested, and onRequestPermissionsResult continues the flow.
            if (DeviceUtils.hasCameraFeature(baseContext) && DeviceUtils.hasStoragePermission(baseContext)) {
                launchImageChooser()
            } else {
                requestPermissions(arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE), PERMISSION_CAMERA_PURPOSE_CODE)
            }
            return true
        }
    }

    /**
     * Exposed to pages as window.Android. Its methods run on a WebView background thread, which is
     * why the scanner is opened through post on the UI thread.
     */
    private inner class JsInterface {

        @JavascriptInterface
        fun initQrScanner() {
            binding.webView.post { postOpenScanner(this@WebViewActivity) }
        }

        @JavascriptInterface
        fun exitFromWebview() {
            this@WebViewActivity.finish()
        }

        private fun postOpenScanner(activity: WebViewActivity) {
            activity.openQrScanner()
        }
    }

    /**
     * Updates reloading progress indication.
     */
    private fun setProgressVisible(isProgress: Boolean) {
        // While loading, the refresh item shows a progress view and is disabled, so a reload
        // cannot start in the middle of a load.
        refreshMenuItem?.also {
            if (isProgress) {
                it.setActionView(LayoutIds.progressActionView)
            } else {
                it.actionView = null
            }
            it.isEnabled = !isProgress
        }
    }

    /**
     * Page reloading.
     */
    fun reloadPage() {
        loadPage(null, false)
    }
    /*endregion*/

    /*region WebView initialization---------------------------------------------------*/

    private fun setupToolbar() {
        // The title is left empty, and the up arrow closes the screen through
        // onOptionsItemSelected.
        setSupportActionBar(binding.appBar.toolbar)
        supportActionBar?.also {
            it.title = ""
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        if (binding.webView == null)
            error("did you forgot to include R.id.web_view in your layout?")

        // Remote inspection of web content is switched on only for debuggable builds.
        if (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0) {
            WebView.setWebContentsDebuggingEnabled(true)
        }
        binding.webView.let { webView ->
            webView.webViewClient = PaymentWebViewClient(this, hostProvider, pageInfo?.successUri, pageInfo?.failUri, this)
            webView.webChromeClient = YMWebChromeClient()

            // JavaScript and DOM storage serve page scripts, media may autoplay without a tap, and
            // LOAD_NO_CACHE sends every load to the network.
            webView.settings.let {
                it.javaScriptEnabled = true
                it.domStorageEnabled = true
                it.allowFileAccess = true
                it.mediaPlaybackRequiresUserGesture = false
                it.cacheMode = WebSettings.LOAD_NO_CACHE
            }

            // Pages reach the bridge as window.Android, for example
            // window.Android.initQrScanner().
            webView.addJavascriptInterface(JsInterface(), "Android")
        }
    }

    /**
     * Shows the error state instead of the page.
     *
     * @param isRetry whether the retry button should just reload the page
     */
    private fun showErrorState(isRetry: Boolean) {
        // Shows a generic technical failure message. The click listener is replaced on each call,
        // so the latest isRetry value applies.
        binding.errorContainer.visibility = View.VISIBLE
        binding.webView.visibility = View.GONE

        binding.errorContainer.findViewById<TextBodyView?>(ButtonIds.emptyText)?.apply {
            text = errorMessageRepository.getFailureMessage(TechnicalFailure())
        }

        binding.errorContainer.findViewById<SecondaryButtonView?>(ButtonIds.emptyAction)?.apply {
            setOnClickListener { view -> onRetryLoadClick(isRetry, view) }
        }
    }

    private fun clearCookies() {
        CookieManager.getInstance().removeAllCookies(null)
    }

    private fun onRetryLoadClick(isRetry: Boolean, view: View) {
        loadPage(null, isRetry)
    }

    private fun dispatchWebEvent(eventType: String, data: String) {
        // JSONObject.quote turns the data into a JavaScript string literal, so a scan like a"b
        // arrives as detail "a\"b". The event type is inserted raw, and only the constant event
        // names are passed in.
        val eventJs = "window.dispatchEvent(new CustomEvent('$eventType', {detail: ${JSONObject.quote(data)}}));"
        binding.webView.evaluateJavascript(eventJs, null)
    }

    /*endregion*/

    private fun openQrScanner() {
        // On denial only a snackbar is shown, and the page receives no scanner event.
        requestPermissionFromActivity(
            permission = Manifest.permission.CAMERA,
            onGranted = {
                scannerLauncher.launch(Intent(this, DefaultBarcodeScannerActivity::class.java))
            },
            onDenied = {
                showNoticeSnackbarWithAction(
                    Notice.createError(getString(CoreStrings.cameraPermissionDenied))
                ).show()
            }
        )
    }

    /**
     * Three outcomes: a non-OK result sends the canceled event, OK with data sends the complete
     * event with the scanned text (empty if the extra is missing), and OK without data sends the
     * manual event.
     */
    private fun handleScannerResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) {
            dispatchWebEvent(WEB_EVENT_SCANNER_CANCELED, "")
            return
        }

        if (result.data != null) {
            val scannedText = result.data?.getStringExtra(EXTRA_SCANNED_TEXT)
            dispatchWebEvent(WEB_EVENT_SCANNER_COMPLETE, scannedText.orEmpty())
            return
        }

        dispatchWebEvent(WEB_EVENT_SCANNER_MANUAL, "")
    }

    private fun launchImageChooser() {
        // Builds a system chooser that offers a gallery picker plus a camera capture option.
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // An output file is prepared only when some app can handle image capture.
        if (takePictureIntent.resolveActivity(packageManager) != null) {
            var photoFile: File? = null
            try {
                val pictureDirectory = File(Environment.getExternalStorageDirectory(), "WalletApp")
                if (!pictureDirectory.exists()) {
                    pictureDirectory.mkdirs()
                }
                photoFile = File(pictureDirectory, "IMG_" + System.currentTimeMillis() + ".jpg")
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

            pendingCameraUri = Uri.fromFile(photoFile)
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, pendingCameraUri)
        }

        val intentGallery =  Intent(Intent.ACTION_GET_CONTENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "image/*"
        }

        // The camera intent is added as an extra initial choice next to the gallery picker.
        val intentArray = arrayOf(takePictureIntent)
        val chooserIntent = Intent(Intent.ACTION_CHOOSER).apply {
            putExtra(Intent.EXTRA_INTENT, intentGallery)
            putExtra(Intent.EXTRA_TITLE, "Image Chooser")
            putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray)
        }
        fileChooserLauncher.launch(chooserIntent)
    }

    /**
     * A gallery pick returns its URI in data. A camera capture written to EXTRA_OUTPUT usually
     * returns no data URI, so the stored pendingCameraUri is used instead.
     */
    private fun handleFileChooserResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) {
            filePathCallback?.onReceiveValue(null)
            filePathCallback = null
            pendingCameraUri = null
            return
        }

        when {
            result.data?.dataString != null -> {
                filePathCallback!!.onReceiveValue(arrayOf(Uri.parse(result.data?.dataString)))
            }
            pendingCameraUri != null -> {
                filePathCallback!!.onReceiveValue(arrayOf(pendingCameraUri!!))
            }
            else -> filePathCallback?.onReceiveValue(null)
        }

        // Both fields are cleared after every answered result, so nothing carries over into the
        // next chooser.
        filePathCallback = null
        pendingCameraUri = null
    }

    /**
     * Intent factory.
     */
    companion object IntentFactory {

        private const val TAG = "Web Pages"
        private const val EXTRA_PAGE_INFO = "ru.quasano.money.extra.PAGE_INFO"
        private const val EXTRA_IS_GET_REQUEST = "ru.quasano.money.extra.IS_GET_REQUEST"
        private const val PAYMENT_FROM_WEB = "ru.quasano.money.extra.PAYMENT_FROM_WEB"
        private const val EXTRA_SCANNED_TEXT = "ru.quasano.money.camera.extra.SCANNED_TEXT"
        /**
         * Query parameter that marks a request as coming from the app. It is added only once per
         * URL.
         */
        private const val IS_APP_KEY = "isApp"
        /**
         * Request code checked in onRequestPermissionsResult to pick out the file chooser's
         * permission request.
         */
        private const val PERMISSION_CAMERA_PURPOSE_CODE = 101
        /**
         * Names of the DOM CustomEvents dispatched on window for the scanner outcomes.
         */
        private const val WEB_EVENT_SCANNER_COMPLETE = "MobileNativeScannerComplete"
        private const val WEB_EVENT_SCANNER_MANUAL = "MobileNativeScannerManual"
        private const val WEB_EVENT_SCANNER_CANCELED = "MobileNativeScannerCanceled"

        /**
         * Creates [Intent] for page start with the parameters
         *
         * @param context context to create Intent
         * @param activityClass activity to open
         * @param pageInfo page information [WebPageInfo]
         * @param isGetRequest is request get or post
         *
         * @return build intent
         */
        fun createIntent(context: Context, activityClass: Class<*>, pageInfo: WebPageInfo, isGetRequest: Boolean = false): Intent {
            // When isGetRequest is true, startLoading appends the buildQuery suffix to internal
            // URLs.
            return Intent(context, activityClass).apply {
                putExtra(EXTRA_PAGE_INFO, pageInfo)
                putExtra(EXTRA_IS_GET_REQUEST, isGetRequest)
            }
        }

        /**
         * Creates a view [Intent] for the url, marked as a payment from the web view
         *
         * @param url url to open
         * @return build intent
         */
        fun createPaymentViewIntent(url: String): Intent {
            // A plain view intent for the URL, tagged with the PaymentFromWeb.WebView marker in
            // the PAYMENT_FROM_WEB extra.
            return Intent(Intent.ACTION_VIEW, Uri.parse(url))
                .putExtra(PAYMENT_FROM_WEB, PaymentFromWeb.WebView)
        }
    }
}
