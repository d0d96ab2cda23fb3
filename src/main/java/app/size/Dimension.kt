package app.size

import androidx.annotation.Px

/** A horizontal or vertical length. */
sealed class Dimension {
        /**
         * A dimension that's a given number of pixels.
         *
         * @param px The number of pixels from which to create the dimension.
         */
        class Pixels(@JvmField @Px val px: Int) : Dimension() {

            init {
                // Only positive lengths are allowed, so zero or negative px fails at construction.
                require(px > 0) { "px must be > 0." }
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                return other is Pixels && px == other.px
            }

            /**
             * The pixel count is the hash, matching equals, which compares px only.
             */
            override fun hashCode(): Int {
                return px
            }

            override fun toString(): String {
                return px.toString()
            }
        }

        /** A dimension without a defined length. */
        object Undefined : Dimension() {
            override fun toString(): String {
                return "Dimension.Undefined"
            }
        }
    }
