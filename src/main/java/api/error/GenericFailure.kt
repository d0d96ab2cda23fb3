/*
 * Abstract but not sealed Failure2 branch, so its own subclasses are not restricted to this
 * package.
 */
package api.error

abstract class GenericFailure : Failure2()
