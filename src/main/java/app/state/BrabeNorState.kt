package app.state

sealed class BrabeNorState {

    /**
     * Data class: two states with the same flag are equal.
     */
    data class ToSetUp(
        /** true - Visa Alias подключен */
        val isBrabeNorConnected: Boolean,
    ) : BrabeNorState()
}
