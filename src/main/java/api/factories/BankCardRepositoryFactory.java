/*
 * Dagger factory that builds a new BankCardRepositoryImpl from three providers. The constructor
 * and create only store the providers, so nothing is resolved until get runs. get then pulls one
 * value from each provider and hands them to newInstance, which calls the package-private
 * repository constructor.
 */
package api.factories;

import payment.cards2.CardManager;

import app.checkout.SdkPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A factory that provides the {@link BankCardRepositoryImpl} repository.
 */
public final class BankCardRepositoryFactory implements Factory<BankCardRepositoryImpl> {

	/**
	 * These are held as providers rather than instances, so each get call asks them again. Whether
	 * that returns a shared object depends on how they are scoped, not on this class.
	 */
	private final Provider<MigrateCardApi> apiProvider;
	private final Provider<CardManager> storeProvider;
	private final Provider<SdkPreferences> userProvider;

	/**
	 * Creates an instance of {@link BankCardRepositoryFactory} with all explicitly
	 * defined dependencies.
	 */
	public BankCardRepositoryFactory(Provider<MigrateCardApi> apiProvider,
									 Provider<CardManager> storeProvider,
									 Provider<SdkPreferences> userProvider) {

		this.apiProvider = apiProvider;
		this.storeProvider = storeProvider;
		this.userProvider = userProvider;
	}

	/**
	 * Creates a factory instance.
	 */
	public static BankCardRepositoryFactory create(Provider<MigrateCardApi> apiProvider,
												   Provider<CardManager> storeProvider,
												   Provider<SdkPreferences> userProvider) {

		return new BankCardRepositoryFactory(apiProvider, storeProvider, userProvider);
	}

	/**
	 * Provides a {@link BankCardRepositoryImpl} repository.
	 */
	public static BankCardRepositoryImpl newInstance(MigrateCardApi api,
													 CardManager store,
													 SdkPreferences user) {

		return new BankCardRepositoryImpl(api, store, user);
	}

	@Override
	public BankCardRepositoryImpl get() {
		// Each call builds a fresh repository, even when the providers return the same objects.
		return newInstance(apiProvider.get(), storeProvider.get(), userProvider.get());
	}

}
