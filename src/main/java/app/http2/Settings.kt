package app.http2

/**
 * HTTP/2 settings: one value per setting id, with a bit in [flags] marking each id that has been set.
 * Getters fall back to a default when their setting is absent.
 */
class Settings {
    private var flags: Int = 0
    /**
     * Reads the raw slot without checking flags, so an unset id gives 0.
     */
    operator fun get(id: Int): Int = values[id]
    private val values = IntArray(10)

    /**
     * Each id's flag bit is 1 shl id: 0x2 is id 1, 0x80 is id 7, 0x10 is id 4, 0x20 is id 5.
     */
    fun getHeaderTableSize(): Int = if (flags and 0x2 != 0) {
        values[1]
    } else {
        -1
    }

    fun getInitialWindowSize(): Int = if (flags and 0x80 != 0) {
        values[7]
    } else {
        65535
    }

    fun getMaxConcurrentStreams(): Int = if (flags and 0x10 != 0) {
        values[4]
    } else {
        Integer.MAX_VALUE
    }

    fun getMaxFrameSize(defaultValue: Int): Int = if (flags and 0x20 != 0) {
        values[5]
    } else {
        defaultValue
    }

    fun isSet(id: Int) = flags and (1 shl id) != 0

    operator fun set(id: Int, value: Int): Settings {
        // Ids outside 0 to 9 are ignored without error.
        if (id >= 0 && id < values.size) {
            flags = flags or (1 shl id)
            values[id] = value
        }

        return this
    }

    fun merge(other: Settings) {
        // Only ids set in other overwrite this object's values.
        for (i in 0 until 10) {
            if (other.isSet(i)) set(i, other[i])
        }
    }

    fun size(): Int = Integer.bitCount(flags)

    companion object
}
