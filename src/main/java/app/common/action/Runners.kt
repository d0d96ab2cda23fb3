/*
 * Describes two runners, each a function that receives a block of code.
 */
package app.common.action

interface Runners {
    val mainRunner: ((code: () -> Unit) -> Unit)
    val backgroundRunner: ((code: () -> Unit) -> Unit)
}
