/*
 * Decides from an event's version tag whether the event is obsolete; the default instance marks
 * nothing obsolete.
 */
package com.vk.stat.strategy

interface ObsoleteEventsStrategy {

    val versionTag: Lazy<String>

    fun isObsolete(eventVersionTag: String): Boolean

    companion object {

        /**
         * Single shared instance returned by getDefault; its tag is computed lazily.
         */
        private val DEFAULT: ObsoleteEventsStrategy = object : ObsoleteEventsStrategy {
            override val versionTag: Lazy<String> = lazy { "" }

            override fun isObsolete(eventVersionTag: String): Boolean {
                return false
            }
        }


        fun getDefault(): ObsoleteEventsStrategy {
            return DEFAULT
        }
    }
}
