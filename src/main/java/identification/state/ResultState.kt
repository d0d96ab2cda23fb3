package identification.state

sealed class ResultState {

    /**
     * Printed by simple class name so logs stay readable.
     */
    object Dismissed : ResultState() {
        override fun toString(): String {
            return javaClass.simpleName
        }
    }

}
