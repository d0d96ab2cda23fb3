/*
 * Turns a bare screen name, numeric app id or link into a stream that emits one ResolvingResult or
 * fails with IllegalArgumentException. Links are normalized and their path is matched to get a
 * name, which ResolveScreenName maps to an app id. AppsGetRequest then loads the app, and its own
 * web URL is used directly or AppsGetEmbeddedUrlRequest is made. flatMap chains each request after
 * the previous one emits.
 */
package com.vk.superapp.api.internal

import android.net.Uri
import android.webkit.URLUtil
import com.vk.api.sdk.ApiHostConfig
import com.vk.core.util.VkLinkUtils
import com.vk.superapp.api.dto.app.ResolvingResult
import com.vk.superapp.api.dto.app.WebApiApplication
import com.vk.superapp.api.dto.app.WebAppEmbeddedUrl
import com.vk.superapp.api.dto.utils.ResolvedScreenName
import com.vk.superapp.api.internal.requests.app.AppsGetEmbeddedUrlRequest
import com.vk.superapp.api.internal.requests.app.AppsGetRequest
import com.vk.superapp.api.internal.requests.utils.ResolveScreenName
import com.vk.superapp.core.utils.AppUrlBuilder
import io.reactivex.rxjava3.core.Observable

@Deprecated(
    message = "Use WebLinkUtilsGeneratedApi class. " +
            "Delete this after full SAK migrating on generated API https://jira.example/browse/MA-10327"
)
object AppScreenResolver {

    /**
     * For /games/app123_-45/x, group 2 is app123 and group 4 is -45; the /games prefix, suffix and
     * trailing text are optional.
     */
    private val appPathRegex = "(/games)?/(app[-0-9]+)((?:_([-0-9]+)))?((?:.*))?".toRegex()
    /**
     * Matched against the whole input, so only names of lowercase letters, digits, dots and
     * hyphens skip URL parsing.
     */
    private val screenNameRegex = "([a-z0-9.\\-]+)".toRegex()
    private val pathRegex = "/([A-Za-z0-9._]+)".toRegex()

    private fun buildAppInfo(app: WebApiApplication, gid: Long, embeddedUrl: WebAppEmbeddedUrl) =
        ResolvingResult(app, embeddedUrl, gid)

    private fun normalizeUrl(originalUrl: String): String {
        val url = if (URLUtil.isNetworkUrl(originalUrl)) {
            if (originalUrl.startsWith("http") || originalUrl.startsWith("https")) {
                originalUrl
            } else {
                val colon = originalUrl.indexOf("://")
                originalUrl.substring(0, colon).lowercase() + originalUrl.substring(colon)
            }
        } else {
            if (originalUrl.startsWith("vkontakte://", true) || originalUrl.startsWith("vk://", true)) {
                originalUrl
            } else {
                "https://$originalUrl"
            }
        }
        return url
    }

    private fun resolveAppById(appId: Long, gid: Long, url: String, ref: String?): Observable<ResolvingResult> {
        return AppsGetRequest(appId, ref).toObservable()
            .flatMap { resolveAppScreen(url, appId, gid, ref, it) }
    }

    private fun resolveUri(uri: Uri, url: String, ref: String?): Observable<ResolvingResult> {
        // The assertion relies on resolveUrl passing only URIs with a non-empty path; trimming
        // trailing slashes lets /app1/ match like /app1.
        val fullPath = uri.path!!.trimEnd('/')
        val appMatcher = appPathRegex.toPattern().matcher(fullPath)
        if (appMatcher.matches()) {
            // With a suffix the name is app123_-45, without one just app123.
            val path = appMatcher.group(4).run {
                if (isNullOrBlank()) appMatcher.group(2)
                else {
                    appMatcher.group(2) + "_" + appMatcher.group(4)
                }
            }
            return resolveScreenName(path, url, ref)
        } else {
            val screenNameMatcher = pathRegex.toPattern().matcher(fullPath)
            if (screenNameMatcher.matches()) {
                val screenName = screenNameMatcher.group(1)
                if (screenName != null) {
                    return resolveScreenName(screenName, url, ref)
                }
            }
        }
        return Observable.error(IllegalArgumentException("Wrong url for screen resolving: $url"))
    }

    private fun resolveUrl(originalUrl: String, ref: String?): Observable<ResolvingResult> {
        val url = normalizeUrl(originalUrl)
        val uri = Uri.parse(url)
        // URIs rejected by VkLinkUtils.c or lacking a path fail at once, with no network call.
        return if (VkLinkUtils.c(uri) && !uri.path.isNullOrEmpty()) {
            resolveUri(uri, url, ref)
        } else {
            Observable.error(IllegalArgumentException("Wrong url for screen resolving: $originalUrl"))
        }
    }

    private fun resolveScreenName(screen: String, url: String, ref: String?): Observable<ResolvingResult> {
        return ResolveScreenName(screen).toObservable()
            .flatMap { resolveFromResult(url, ref, it) }
    }

    private fun resolveAppScreen(
        url: String,
        appId: Long,
        gid: Long,
        ref: String?,
        app: WebApiApplication
    ): Observable<ResolvingResult> {
        val webUrl = app.webUrl
        // An embedded app opened by its plain id or app link uses its own web URL and skips the
        // embedded-URL request.
        if (app.isEmbedded && !webUrl.isNullOrEmpty() && isAppUrl(appId, url)) {
            val embeddedUrl = WebAppEmbeddedUrl(webUrl)
            return Observable.just(ResolvingResult(app, embeddedUrl, gid))
        }
        // Plain app links are rebuilt from the web URL, id and ref; deeper links pass unchanged.
        val realUrl = if (isAppUrl(appId, url)) {
            AppUrlBuilder.buildUrl(app.webUrl, appId, ref)
        } else url

        return AppsGetEmbeddedUrlRequest(app.id, url = realUrl, ref = ref).toObservable()
            .map { buildAppInfo(app, gid, it) }
    }

    private fun resolveFromResult(url: String, ref: String?, result: ResolvedScreenName): Observable<ResolvingResult> {
        return if (result.isApp) {
            resolveAppById(result.appId, result.gid, url, ref)
        } else {
            Observable.error(IllegalArgumentException("Can't resolve screen for $url"))
        }
    }

    /**
     * For appId 7 this accepts exactly 7, app7 or the app7 link on the current API host.
     */
    private fun isAppUrl(appId: Long, url: String): Boolean =
        url == appId.toString() || url == "app$appId" || url == "https://${ApiHostConfig.getHost()}/app$appId"

    fun resolve(url: String, ref: String?): Observable<ResolvingResult> {
        // A numeric name like 123 is taken as an app id with gid 0.
        return if (screenNameRegex.toPattern().matcher(url).matches()) {
            val appId = url.toLongOrNull()
            if (appId != null) {
                resolveAppById(appId, 0L, url, ref)
            } else {
                resolveScreenName(url, url, ref)
            }
        } else {
            resolveUrl(url, ref)
        }
    }
}
