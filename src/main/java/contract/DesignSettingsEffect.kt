package contract

/**
 * One-off effects of the card design settings screen. Its logic hands the view none so far: every result is a state.
 */
sealed class DesignSettingsEffect
