/*
 * Empty interface with no members; implementing it adds only a type, no behaviour.
 */
package app.marker;

public interface Marker {
}
