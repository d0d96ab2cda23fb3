/*
 * A Label that carries no fields; its constructor takes nothing and sets nothing.
 */
package app.labels;

public class Marker implements Label{

    public Marker() {
    }
}
