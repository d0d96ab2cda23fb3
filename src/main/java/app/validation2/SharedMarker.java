/*
 * Empty marker interface with no methods, so implementing it adds no behavior.
 */
package app.validation2;

public interface SharedMarker {

}
