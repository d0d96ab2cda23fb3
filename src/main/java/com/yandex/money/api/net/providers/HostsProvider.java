package com.yandex.money.api.net.providers;

/**
 * Hosts the payment API clients send their requests to. Read on every request, so an
 * implementation may switch hosts at run time.
 */
public interface HostsProvider {

    /**
     * Root of the site, for example "https://site.example".
     */
    String getMoney();

    /**
     * Root of the site's mobile version.
     */
    String getMobileMoney();

    /**
     * Root of the payment methods of the API (version 2).
     */
    String getPaymentApi();

    /**
     * Root of the pages shown to the user, the mobile or the full site.
     */
    String getWeb();
}
