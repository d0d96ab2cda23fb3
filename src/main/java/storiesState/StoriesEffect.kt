package storiesState

/**
 * One-off effects of the stories coordinator screen; none are declared.
 */
sealed class StoriesEffect
