package com.vk.stat.sak

import com.vk.stat.utils.VkEventGenerator

/**
 * The generator of the SDK's own scheme, "SAK".
 */
class SakEventGenerator : VkEventGenerator(SCHEME_NAME) {

    private companion object {
        const val SCHEME_NAME = "SAK"
    }
}
