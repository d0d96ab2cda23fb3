package articles

/**
 * Receives taps on a card's advertising badge: article cards pass the article id and no shop id,
 * link cards the shop id and no article id.
 */
interface OnAdvertArticleClick {
    fun onAdvertClick(articleId: String?, shopId: String?)
}
