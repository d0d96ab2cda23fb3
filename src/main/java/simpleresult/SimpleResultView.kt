package simpleresult

/**
 * View of the simple result screen: a title, a subtitle and a success or failure status.
 */
interface SimpleResultView {

    /**
     * Shows [title] and [subtitle] with the success status when [isSuccess], else the failure one.
     */
    fun showContent(title: String?, subtitle: String?, isSuccess: Boolean)
}
