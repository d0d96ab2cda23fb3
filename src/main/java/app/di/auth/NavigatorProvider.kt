package app.di.auth

import app.resources.third.UrlOpener

/**
 * Exposes the url opener of the web feature to the screens that open links through it.
 */
interface NavigatorProvider {
    val navigator: UrlOpener
}
