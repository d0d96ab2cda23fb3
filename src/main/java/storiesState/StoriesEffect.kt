package storiesState

/**
 * One-off effects of the stories coordinator screen; none are declared yet.
 */
sealed class StoriesEffect
