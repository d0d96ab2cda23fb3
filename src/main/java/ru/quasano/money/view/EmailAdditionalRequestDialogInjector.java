/*
 * Single static setter that writes a HostConfig into the dialogRouter field of an
 * EmailAdditionalRequestDialog, without checks.
 */
package ru.quasano.money.view;

import app.hosts.HostConfig;

public final class EmailAdditionalRequestDialogInjector {
    public static void injectDialogRouter(EmailAdditionalRequestDialog emailAdditionalRequestDialog,
                                          HostConfig dialogRouter) {
        emailAdditionalRequestDialog.dialogRouter = dialogRouter;
    }
}
