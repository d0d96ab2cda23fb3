/*
 * Shows either a fixed document page picked by an integer code or a map centred on given
 * coordinates, inside a WebView with JavaScript enabled. The two factory methods each store one
 * argument key, and onViewCreated wires the WebView clients and then branches on which key is
 * present. The load methods set the page and the title, and push that title to the host activity's
 * action bar. Lifecycle callbacks forward pause and resume to the WebView. The host activity's
 * progress indicator is hidden after setup and shown again on view destruction and when loading
 * reaches 100.
 */
package ru.quasano.sdk.fines.presentation.rules_webview

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import app.common2.LayoutIds
import app.common2.StringIds
import app.common2.ViewIds
import payment.BaseActivity
import ruleswebview.RulesView
import ru.quasano.sdk.fines.YooFinesSDK
import ru.quasano.sdk.fines.presentation.BaseFragment
import ru.evtatia.sdk.gui.widget.TopBarDefault

class RulesWebViewFragment : BaseFragment<RulesPresenter>(), RulesView {

    companion object {

        /**
         * The code is the only argument; onViewCreated finds the DOCTYPE key and calls
         * loadDoctypePage.
         */
        @JvmStatic
        fun ofDoctype(doctype: Int): RulesWebViewFragment {
            val fragment = RulesWebViewFragment()
            val bundle = Bundle()
            bundle.putInt("DOCTYPE", doctype)
            fragment.arguments = bundle

            return fragment
        }

        @JvmStatic
        fun ofLocation(locationParams: LocationParams): RulesWebViewFragment {
            val fragment = RulesWebViewFragment()
            val bundle = Bundle()
            bundle.putSerializable("LOCATION_PARAMS", locationParams)
            fragment.arguments = bundle
            return fragment
        }

    }

    /**
     * Set only by applyTitle, so until a page or map loads, getScreenTitle returns the empty
     * string.
     */
    private var title: String? = null
    private var doctype: Int? = null

    private var url: String? = null

    /**
     * Assigned in onViewCreated; onPause or onResume before that would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var webView: WebView

    private var isLocationMode: Boolean = false

    /**
     * Keeps the title for getScreenTitle and sets it on the host, which must be a BaseActivity or
     * the cast throws ClassCastException.
     */
    private fun applyTitle(title: String) {
        this.title = title
        val baseActivity = activity as BaseActivity<*>
        baseActivity.setActionBarTitle(title)
    }

    private fun loadDoctypePage() {
        isLocationMode = false

        val args = arguments
        // Called only when DOCTYPE is present, so getInt returns the stored code rather than its
        // default of 0.
        doctype = args!!.getInt("DOCTYPE")
        // Each listed code sets a title and a URL; a code such as 2 or 11 matches no branch,
        // leaving the title unset and url at its previous value, which is null on a first load.
        when (doctype) {
            0 -> {
                applyTitle(getString(StringIds.finesYandexMoney))
                url = "https://payments.example/pay/page?id=525698&ncrnd=8047"
            }
            1 -> {
                applyTitle(getString(StringIds.common))
                url = "https://payments.example/pay/page?id=525698&ncrnd=8047"
            }
            3 -> {
                applyTitle(getString(StringIds.finesYandexMoney))
                url = "https://payments.example/page?id=525698"
            }
            4 -> {
                applyTitle(getString(StringIds.passInSms))
                url = "https://payments.example/pay/page?id=525275"
            }
            5 -> {
                applyTitle(getString(StringIds.unauthPayments))
                url = "https://payments.example/pay/page?id=526623"
            }
            6 -> {
                applyTitle(getString(StringIds.unauthRules))
                url = "https://payments.example/pay/page?id=525698&ncrnd=8047"
            }
            7 -> {
                applyTitle(getString(StringIds.privacyPolicyTitle))
                url = "https://payments.example/pay/page?id=527708"
            }
            8 -> {
                applyTitle(getString(StringIds.autoPayInfo))
                url = "https://payments.example/pay/page?id=529478"
            }
            9 -> {
                applyTitle(getString(StringIds.licenseAgreementTitle))
                url = "https://payments.example/pay/page?id=529981"
            }
            10 -> {
                applyTitle(getString(StringIds.espRulesTitle))
                url = "https://payments.example/page?id=526623"
            }

        }

        // A null url loads the empty string, so an unmatched code gives a blank page.
        webView.loadUrl(url ?: "")
    }

    private fun loadLocationMap() {
        isLocationMode = true

        val args = arguments
        // The cast throws if the stored value is not a LocationParams.
        val locationParams = args!!.getSerializable("LOCATION_PARAMS") as LocationParams
        // Latitude and longitude are inserted twice, as the map centre at zoom 14 and as one
        // placemark; for example, 55.75 and 37.61 give center: [55.75,37.61].
        val body = """
<!DOCTYPE html>
<html>

<head>
    <meta http-equiv="Content-Type" content="text/html; charset=utf-8" />
    <meta name="viewport" content="initial-scale=1, maximum-scale=1">
    <script src="https://api-maps.yandex.ru/2.1/?lang=ru_RU&amp;       apikey=YOUR_YANDEX_MAPS_API_KEY" type="text/javascript"></script>
    <script type="text/javascript">
    ymaps.ready(init);

    function init() {
        var myMap = new ymaps.Map("map", {
            center: [${locationParams.latitude},${locationParams.longitude}],
            zoom: 14,
            controls: ["zoomControl"]
        }, { suppressMapOpenBlock: true });
        myMap.geoObjects.add(new ymaps.Placemark([${locationParams.latitude},${locationParams.longitude}],        {}, { preset: 'islands#redDotIcon' }));
    }
    </script>
    <style>
    html,
    body,
    #map {
        width: 100%;
        height: 100%;
        padding: 0;
        margin: 0;
    }
    </style>
</head>

<body>
    <div id="map"></div>
</body>

</html>"""
        // With a null MIME type the string is treated as HTML; the map script runs only because
        // onViewCreated enabled JavaScript before this call.
        webView.loadDataWithBaseURL(null, body, null, null, null)
        applyTitle(getString(StringIds.fineLocationTitle))
    }

    override fun getScreenTitle(): String {
        return title ?: ""
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(LayoutIds.rulesWebViewFragment, container, false)
    }

    override fun onDestroyView() {
        (activity as BaseActivity<*>).showProgress()
        super.onDestroyView()
    }

    /**
     * The WebView is paused before the fragment pauses and resumed only after super.onResume, so
     * the two calls mirror each other.
     */
    override fun onPause() {
        webView.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        webView.onResume()
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The top bar replaces the action bar only when the SDK is enabled; its title is read
        // before any load, so it starts empty and applyTitle updates the action bar later.
        if (YooFinesSDK.isEnabled()) {
            val topBarDefault = view.findViewById<View>(ViewIds.topBar) as TopBarDefault
            topBarDefault.title = getScreenTitle()
            val baseActivity = activity as BaseActivity<*>
            baseActivity.setSupportActionBar(topBarDefault.toolbar)
        }

        // Clients and JavaScript are set before any load starts, so the first page already uses
        // them.
        webView = view.findViewById(ViewIds.webview)
        webView.webViewClient = RulesWebViewClient()
        webView.webChromeClient = RulesChromeClient()
        webView.settings.javaScriptEnabled = true

        // arguments!! throws if the fragment was built without a bundle; with neither key nothing
        // loads and the WebView stays blank.
        if (arguments!!.containsKey("DOCTYPE")) {
            loadDoctypePage()
        } else if (arguments!!.containsKey("LOCATION_PARAMS")) {
            loadLocationMap()
        }

        val baseActivity = activity as BaseActivity<*>
        baseActivity.hideProgress()
    }

    /**
     * Forwards the request-based callback to the String overload, whose default result of false
     * lets the WebView follow every link itself.
     */
    class RulesWebViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            return shouldOverrideUrlLoading(view, request.url.toString())
        }
    }

    /**
     * Inner so it can reach the fragment's activity; any exception, such as a failed cast while
     * detached, is swallowed.
     */
    inner class RulesChromeClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            if (newProgress == 100) {
                try {
                    val baseActivity = this@RulesWebViewFragment.activity as BaseActivity<*>
                    baseActivity.showProgress()
                } catch (ignored: Exception) {
                }
            }
        }
    }
}
