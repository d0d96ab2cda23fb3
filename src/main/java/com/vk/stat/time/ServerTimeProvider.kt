/*
 * Implements TimeProvider by passing each currentTimeMillis call to ServerClock.
 */
package com.vk.stat.time

import com.vk.utils.time.ServerClock

class ServerTimeProvider : TimeProvider {

    override fun currentTimeMillis(): Long = ServerClock.b()
}
