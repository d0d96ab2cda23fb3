/*
 * Sorts incoming VIEW intents by URI host and path, and turns payment deep links into internal
 * payment or showcase intents. Every check except getCardProvider goes through isViewAction first,
 * so an intent with any other action is never treated as a link. rewriteIntent calls
 * resolvePatternId to map the URI to a pattern id. It then copies the query parameters into an
 * extra and swaps the action in place on the same Intent.
 */
package app.deeplink

import android.content.Intent
import android.net.Uri
import extensions.fromMap
import java.net.URL
import java.util.HashMap
import ru.quasano.money.App

object DeepLinkParser {

    fun getDataUri(intent: Intent): String? =
            if (hasData(intent)) {
                intent.data?.toString()
            } else null

    /**
     * True for a VIEW intent that carries either a URI or an extras bundle, even when it has only
     * one of them.
     */
    fun isDeepLink(intent: Intent) =
            hasData(intent) || hasExtras(intent)

    /**
     * [cardProvider] in the call form the transfer screens use.
     */
    @JvmName("cardProviderOf")
    fun getCardProvider(intent: Intent): String? = intent.cardProvider

    fun hasData(intent: Intent) =
            isViewAction(intent) && intent.data != null

    fun hasExtras(intent: Intent) =
            isViewAction(intent) && intent.extras != null

    /**
     * True for both auth and registration hosts; the esia, zaltafen and vkid checks are narrower
     * auth-host cases.
     */
    fun isAuthLink(intent: Intent): Boolean {
        return isViewAction(intent) && intent.data?.let { data ->
            data.host == "auth" || data.host == "registration"
        } ?: false
    }

    fun isEsiaLink(intent: Intent): Boolean {
        return isViewAction(intent) && intent.data?.let { data ->
            data.host == "auth" && data.path == "/esia"
        } ?: false
    }

    fun isZaltaFenLink(intent: Intent): Boolean {
        return isViewAction(intent) && intent.data?.let { data ->
            data.host == "auth" && data.path == "/zaltafen"
        } ?: false
    }

    fun isVkIdLink(intent: Intent): Boolean {
        return isViewAction(intent) && intent.data?.let { data ->
            data.host == "auth" && data.path == "/vkid"
        } ?: false
    }

    /**
     * Needs the host auxtoken and the exact path /issue. A trailing slash or any extra segment
     * does not match.
     */
    fun isAuxTokenIssueLink(intent: Intent): Boolean {
        return isViewAction(intent) && intent.data?.let { data ->
            data.host == "auxtoken" && data.path == "/issue"
        } ?: false
    }

    fun rewriteIntent(intent: Intent): Boolean {
        // Rewrite only VIEW-intent
        if (!isViewAction(intent)) return true

        val parsedUri = intent.data ?: return false
        val patternId = resolvePatternId(parsedUri) ?: return false

        // queryParameterNames holds each name once and getQueryParameter returns the first value,
        // so for repeated names only the first value is kept. If a listed name yields null,
        // checkNotNull throws IllegalStateException.
        val map = parsedUri.queryParameterNames
                .associateWithTo(HashMap<String, String>(parsedUri.queryParameterNames.size)) { name ->
                    checkNotNull(parsedUri.getQueryParameter(name)) }

        intent.putExtra("ru.quasano.money.extra.PATTERN_ID", patternId)
        intent.putExtra("ru.quasano.money.extra.PAYMENT_PARAMS", fromMap(map))
        // Only the fragment pay selects the PAYMENT action. Any other fragment, or none, selects
        // SHOWCASE.
        intent.action = if ("pay" == parsedUri.fragment) {
            "ru.quasano.money.action.PAYMENT"
        } else {
            "ru.quasano.money.action.SHOWCASE"
        }
        return true
    }

    /**
     * Null when hasData fails or when the cardProvider query parameter is absent.
     */
    val Intent.cardProvider: String?
        get() {
            if (!hasData(this)) return null
            return this.data?.getQueryParameter("cardProvider")
        }

    fun resolvePatternId(data: Uri): String? {
        val uriHost = data.host
        val accountHost = URL(App.getSessionProvider().apiV1HostsProvider.money).host
        if (uriHost != "m.wallet-service.example"
                && uriHost != "wallet-service.example"
                && uriHost != accountHost) {
            // Let see, if it's application shortcut
            val resolvedHost = if ("payment" == uriHost) data.pathSegments.firstOrNull() else uriHost
            return when (resolvedHost) {
                "transfer" -> "p2p"
                "mobile" -> "phone-topup"
                "showcase" -> data.lastPathSegment
                else -> null
            }
        }
        val path = data.path ?: return null
        // phone is tested before shop, so the path /shop/phone gives phone-topup, while /shop/42
        // gives 42.
        if (path.contains("phone")) {
            return "phone-topup"
        } else if (path.contains("shop")) {
            return data.lastPathSegment
        }
        return null

    }

    private fun isViewAction(intent: Intent) =
            Intent.ACTION_VIEW == intent.action
}
