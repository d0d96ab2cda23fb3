/*
 * A single card details effect object whose toString returns its simple class name.
 */
package app.screen.state4

object CardDetailsEffect {

    override fun toString(): String = CardDetailsEffect::class.java.simpleName
}
