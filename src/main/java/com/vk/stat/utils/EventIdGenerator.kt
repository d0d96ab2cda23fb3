/*
 * Produces event ids by adding one to the current id. When no id exists yet, it starts from a
 * random value seeded by the clock.
 */
package com.vk.stat.utils

import kotlin.random.Random

class EventIdGenerator {
    private val random by lazy { Random(System.currentTimeMillis()) }

    fun generateId(currentId: Int?): Int {
        // nextInt excludes its upper bound, so a first id falls in 1001..10_000_000.
        val randomValue = currentId ?: random.nextInt(1000, 10_000_000)
        return randomValue + 1
    }

    companion object
}
