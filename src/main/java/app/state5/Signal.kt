package app.state5

sealed class Signal {

    object Tick: Signal() {

        override fun toString(): String {

            // Returns the simple class name, so logs show "Tick" rather than a hashed object
            // reference.
            return this::class.java.simpleName
        }
    }
}
