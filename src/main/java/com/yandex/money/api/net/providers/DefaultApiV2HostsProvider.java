package com.yandex.money.api.net.providers;

/**
 * Base of the hosts providers for version 2 of the payment API. Subclasses supply the hosts; this
 * class picks the site version the user's pages are opened on.
 */
public abstract class DefaultApiV2HostsProvider implements HostsProvider {

    private final boolean mobile;

    /**
     * @param mobile {@code true} when pages should be opened on the mobile version of the site
     */
    public DefaultApiV2HostsProvider(boolean mobile) {
        this.mobile = mobile;
    }

    @Override
    public String getWeb() {
        return mobile ? getMobileMoney() : getMoney();
    }
}
