package collections

import android.util.SparseArray

/**
 * A [SparseArray] that you can puts value only if [freeze] was not called.
 *
 * This class is not thread safe. You need external synchronization.
 */
internal class FreezableSparseArray<E>(initialCapacity: Int) : SparseArray<E>(initialCapacity) {

    /**
     * Starts mutable and only goes one way: nothing here sets it back to true after freeze.
     */
    private var isMutable: Boolean = true

    fun freeze() {
        isMutable = false
    }

    /**
     * Both insertion paths are guarded, so after freeze either throws IllegalStateException
     * instead of adding a value.
     */
    override fun append(key: Int, value: E) {
        check(isMutable)
        super.append(key, value)
    }

    override fun put(key: Int, value: E) {
        check(isMutable)
        super.put(key, value)
    }
}
