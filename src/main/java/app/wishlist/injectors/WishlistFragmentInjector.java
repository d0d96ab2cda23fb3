/*
 * Injects two fragment fields. setRouter stores the failure-message provider in
 * errorMessageRepository, and setViewModelFactory stores the ViewModelProvider.Factory. Neither
 * validates its input, and a later call replaces an earlier value.
 */
package app.wishlist.injectors;

import androidx.lifecycle.ViewModelProvider;

import app.common.messages.ResourceFailureMessageProvider;

import ru.quasano.money.shopping.wishlist.presentation.WishlistFragment;

public final class WishlistFragmentInjector {

    public static void setRouter(WishlistFragment fragment, ResourceFailureMessageProvider errorMessageRepository) {
        fragment.errorMessageRepository = errorMessageRepository;
    }

    public static void setViewModelFactory(WishlistFragment fragment, ViewModelProvider.Factory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }
}
