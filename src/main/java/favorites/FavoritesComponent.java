/*
 * Empty interface in the favorites package; it declares no members.
 */
package favorites;

public interface FavoritesComponent {
}
