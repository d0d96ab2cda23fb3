/*
 * Declares an empty class with no members or behaviour.
 */
package app.config

class UiDefaults
