/*
 * Implements BooleanFlag as a plain field that starts enabled.
 */
package app.settings

class DefaultBooleanFlag : BooleanFlag {

    override var isEnabled: Boolean = true

}
