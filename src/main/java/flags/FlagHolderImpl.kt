package flags

/**
 * Keeps both flags in memory; provided as a singleton, so every consumer sees the same values for
 * the life of the process. Both start unset.
 */
class FlagHolderImpl : FlagHolder {

    @Volatile
    private var first = false

    @Volatile
    private var second = false

    override val firstFlag: Boolean
        get() = first

    override val secondFlag: Boolean
        get() = second

    override fun setFirstFlag(value: Boolean) {
        first = value
    }

    override fun setSecondFlag(value: Boolean) {
        second = value
    }
}
