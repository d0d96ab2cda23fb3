package app.payment

/**
 * Generic one-way conversion contract from T to R, where either type may be nullable.
 */
interface Mapper<T : Any?, R : Any?> {

    fun map(value: T): R
}
