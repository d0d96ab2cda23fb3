/*
 * Both the Bundle key and the log tag equal the callbacks class name.
 */
package app.state4

internal object StateKeys {
    val stateKey: String = ActivityStateCallbacks::class.java.name
    val logTag: String = ActivityStateCallbacks::class.java.name
}
