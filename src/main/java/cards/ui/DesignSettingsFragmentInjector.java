/*
 * Static helpers that write injected dependencies into a DesignSettingsFragment's fields: a
 * navigator, a mock order repository and a card issuing service. Each method sets one field and
 * does no checking, so a null argument is stored as is.
 */
package cards.ui;

import cards.issuing.CardIssuingService;

import app.cards.navigation.CardNavigator;

import ru.quasano.money.cards.order.designSettings.view.DesignSettingsFragment;
import ru.quasano.money.cards.repository.MockCardOrderRepository;

public final class DesignSettingsFragmentInjector {

	public static void injectIntegration(DesignSettingsFragment fragment, CardNavigator router) {
		fragment.integration = router;
	}

	public static void injectMockCardOrderRepository(DesignSettingsFragment fragment, MockCardOrderRepository repository) {
		fragment.mockCardOrderRepository = repository;
	}

	public static void injectRepository(DesignSettingsFragment fragment, CardIssuingService interactor) {
		fragment.repository = interactor;
	}

}
