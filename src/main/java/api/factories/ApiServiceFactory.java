package api.factories;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * A factory that provides the {@link MigrateCardApi} client
 * created by {@link BindSavedCardApiFactory}.
 */
public final class ApiServiceFactory implements Factory<MigrateCardApi> {

	private final BindSavedCardApiFactory module;
	private final Provider<OkHttpClient> okHttpClientProvider;
	private final Provider<Gson> gsonProvider;

	/**
	 * Creates an instance of {@link ApiServiceFactory} with all explicitly
	 * defined module parameters and dependencies.
	 */
	public ApiServiceFactory(BindSavedCardApiFactory module,
							 Provider<OkHttpClient> okHttpClientProvider,
							 Provider<Gson> gsonProvider) {

		this.module = module;
		this.okHttpClientProvider = okHttpClientProvider;
		this.gsonProvider = gsonProvider;
	}

	/**
	 * Creates a factory instance.
	 */
	public static ApiServiceFactory create(BindSavedCardApiFactory module,
										   Provider<OkHttpClient> okHttpClientProvider,
										   Provider<Gson> gsonProvider) {

		return new ApiServiceFactory(module, okHttpClientProvider, gsonProvider);
	}

	/**
	 * Provides a {@link MigrateCardApi} created by the module
	 * with the passed client and gson.
	 */
	public static MigrateCardApi provideApiService(BindSavedCardApiFactory module,
													 OkHttpClient okHttpClient,
													 Gson gson) {

		// checkNotNullFromProvides wraps the module result so that a null returned from createApi fails
		// here. Without it the null would reach consumers.
		return Preconditions.checkNotNullFromProvides(module.createApi(okHttpClient, gson));
	}

	@Override
	public MigrateCardApi get() {
		// Both providers are resolved on every get() call, so each call passes whatever client and
		// Gson instances the providers return right now.
		return provideApiService(module, okHttpClientProvider.get(), gsonProvider.get());
	}

}
