/*
 * Empty final class declaring no members beyond the implicit public constructor.
 */
package zaltafen.navigation;

public final class CreditsPresenterType {
}
