package loading

/**
 * One loading request tracked by [LoadingHandler]: the presenter that runs it and the name of the
 * action it runs. Equal requests count once.
 */
data class LoadingRequest(
    val presenterName: String,
    val requestName: String,
)
