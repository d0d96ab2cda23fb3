package identification.state

/**
 * Three flow markers without payload; compared by identity.
 */
sealed class FlowState {
    object Start : FlowState()
    object Finish : FlowState()
    object Cancel : FlowState()
}
