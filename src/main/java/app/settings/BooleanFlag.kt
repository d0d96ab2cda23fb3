/*
 * Exposes a single readable and writable on/off setting.
 */
package app.settings

interface BooleanFlag {
    var isEnabled: Boolean
}
