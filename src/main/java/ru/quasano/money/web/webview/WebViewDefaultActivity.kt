package ru.quasano.money.web.webview

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import app.webflow.buildParameters
import ru.quasano.money.web.di.WebViewFeatureComponentHolder
import network.converter.ParametersBuffer

class WebViewDefaultActivity : WebViewActivity() {

    /**
     * The component is read once, when the activity object is constructed, ahead of onCreate.
     */
    private val component = WebViewFeatureComponentHolder.getWebViewComponent()

    companion object {

        @JvmStatic
        fun startWithUri(context: Context, uri: String) {
            val intent = createIntent(context, uri, null, null)
            context.startActivity(intent)
        }

        @JvmStatic
        fun start(context: Context, uri: String) {
            // The POST body comes from buildParameters applied to the same URI. No success or fail
            // prefix is set, so this page has no completion URLs.
            val postData = buildParameters(uri).toByteArray()
            val pageData = WebPageInfo(uri, postData)
            val intent = WebViewActivity.createIntent(context, WebViewDefaultActivity::class.java, pageData)
            context.startActivity(intent)
        }

        @JvmStatic
        fun startForResult(
            activity: Activity,
            resultLauncher: ActivityResultLauncher<Intent>,
            uri: String,
            params: Map<String, String>
        ) {
            val data = ParametersBuffer().setParameters(params).toByteArray()
            // The body is the caller's map encoded by ParametersBuffer. The fixed prefixes mark
            // the URLs that finish the flow and produce a result for resultLauncher.
            val pageData = WebPageInfo(uri, data, "http://success", "http://fail")
            val intent = WebViewActivity.createIntent(activity, WebViewDefaultActivity::class.java, pageData)
            resultLauncher.launch(intent)
        }

        @JvmStatic
        fun startForResultFromFragment(
            fragment: Fragment,
            resultLauncher: ActivityResultLauncher<Intent>,
            uri: String,
            params: Map<String, String>
        ) {
            // Same as startForResult, except the context comes from the fragment. requireContext
            // throws IllegalStateException if the fragment is not attached.
            val data = ParametersBuffer().setParameters(params).toByteArray()
            val pageData = WebPageInfo(uri, data, "http://success", "http://fail")
            val intent = WebViewActivity.createIntent(
                fragment.requireContext(),
                WebViewDefaultActivity::class.java,
                pageData
            )
            resultLauncher.launch(intent)
        }

        fun launchForResult(
            activity: Activity,
            resultLauncher: ActivityResultLauncher<Intent>,
            uri: String
        ) {
            // Unlike startForResult, no POST body is sent; the page is opened with only the
            // completion prefixes.
            val intent = createIntent(activity, uri, "http://success", "http://fail")
            resultLauncher.launch(intent)
        }

        fun launchForResultFromFragment(
            fragment: Fragment,
            resultLauncher: ActivityResultLauncher<Intent>,
            uri: String
        ) {
            val intent = createIntent(fragment.requireContext(), uri, "http://success", "http://fail")
            resultLauncher.launch(intent)
        }

        @JvmStatic
        fun startWithCallbacks(context: Context, uri: String, successUri: String, failUri: String) {
            val postData = buildParameters(uri).toByteArray()
            val pageData = WebPageInfo(uri, postData, successUri, failUri)
            val intent = WebViewActivity.createIntent(context, WebViewDefaultActivity::class.java, pageData)
            context.startActivity(intent)
        }

        // Builds a page without a POST body. This path alone passes the extra true argument to
        // WebViewActivity.createIntent.
        private fun createIntent(context: Context, uri: String, successUrl: String?, failUrl: String?): Intent {
            val pageData = WebPageInfo(uri, null, successUrl, failUrl)
            return WebViewActivity.createIntent(context, WebViewDefaultActivity::class.java, pageData, true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes first so injected members are set before the base class's onCreate uses
        // them.
        component.inject(this)

        // When activity starts with ACTION_VIEW intent , need to pass page info into ACTION_VIEW intent.
        // That's why we need to process this intent and add necessary information page into it.
        var intent = intent
        handleViewIntent(intent)
        super.onCreate(savedInstanceState)
    }

    private fun handleViewIntent(intent: Intent) {
        if (Intent.ACTION_VIEW == intent.action) {
            val intentUri = intent.data
            val openUri = intentUri?.getQueryParameter("url")
            if (intentUri != null && openUri != null && "webview" == intentUri.host) {
                // create page info instance and put it into intent
                intent.putExtra(
                    "ru.quasano.money.extra.PAGE_INFO",
                    WebPageInfo(openUri)
                )
            }
        }
    }
}
