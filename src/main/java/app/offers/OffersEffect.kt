/*
 * One-off offers signals that carry no data: reload, scroll to top, dismiss.
 */
package app.offers

sealed class OffersEffect {
    object ReloadOffersEffect : OffersEffect()
    object ScrollToTopEffect : OffersEffect()
    object DismissOffersEffect : OffersEffect()
}
