/*
 * Sealed root of the inputs that drive one page load.
 */
package galvetra

sealed class GalveTraPageInput
