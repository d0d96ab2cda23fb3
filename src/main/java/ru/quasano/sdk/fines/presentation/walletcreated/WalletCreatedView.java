/*
 * Adds nothing to BaseView; its view contract is BaseView's, visible only within this package.
 */
package ru.quasano.sdk.fines.presentation.walletcreated;

import yoo.fines.di.BaseView;

interface WalletCreatedView extends BaseView {

}
