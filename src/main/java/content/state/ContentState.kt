package content.state

/**
 * Content screen states.
 */
sealed class ContentState {

    /**
     * Show progress bar.
     */
    data class Progress(val isBookmarkVisible: Boolean = true): ContentState()

    /**
     * Show error state.
     */
    data class Error(val message: String, val action: () -> Unit): ContentState()

    /**
     * Show content.
     */
    data class Content(val articles: List<ListItem>,
                   val hasNexPage: Boolean = false,
                   val sortingChanged: Boolean = false) : ContentState()

}
