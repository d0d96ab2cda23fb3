/*
 * Adds no members to Settings; it only provides a distinct subtype.
 */
package app.settings.defaults;

import settings.Settings;

public interface DefaultSettings extends Settings {
}
