package storiesState

/**
 * Actions of the stories coordinator screen.
 */
sealed class StoriesStatus {

    /**
     * The shown stories wait for input; the content is marked read on it.
     */
    object Idle : StoriesStatus() {
        override fun toString(): String = this.javaClass.simpleName
    }
}
