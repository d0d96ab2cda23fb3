/*
 * Sets the card navigator and host config on an ActivationErrorActivity by writing its integration
 * and hostsProvider fields directly, so those fields must stay non-private.
 */
package app.ui.common;

import app.hosts.HostConfig;

import app.cards.navigation.CardNavigator;

import ru.quasano.money.cards.activation.ActivationErrorActivity;

public final class ActivationErrorActivityInjector {

    public static void injectIntegration(ActivationErrorActivity instance, CardNavigator cardNavigator) {
        instance.integration = cardNavigator;
    }

    public static void injectHostsProvider(ActivationErrorActivity instance, HostConfig hostConfig) {
        instance.hostsProvider = hostConfig;
    }
}
