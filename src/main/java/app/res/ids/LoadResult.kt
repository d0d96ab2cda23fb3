/*
 * Tracks a load's outcome: idle before it starts, loading, empty, done, or failed with a Failure.
 */
package app.res.ids

import api.error.Failure

sealed class LoadResult {

        object Idle : LoadResult() {
            override fun toString(): String {
                return this::class.java.simpleName
            }
        }

        object Loading : LoadResult() {
            override fun toString(): String {
                return this::class.java.simpleName
            }
        }

        object Empty : LoadResult() {
            override fun toString(): String {
                return this::class.java.simpleName
            }
        }

        object Done : LoadResult() {
            override fun toString(): String {
                return this::class.java.simpleName
            }
        }

        /**
         * failure is private, so callers can match on Fail but cannot read its Failure; it still
         * takes part in equals, hashCode and toString.
         */
        data class Fail(
            private val failure: Failure
        ) : LoadResult()

    }
