/*
 * Generic one-way conversion from a T value to a non-null R.
 */
package identification.methods2

interface Mapper<T, R : Any> {
    fun map(value: T): R
}
