package migration2

import app.fines.di2.CallAdapterFactoryProvider
import com.google.gson.Gson
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import ru.quasano.sdk.fines.YooFinesSDK
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Модуль, который предоставляет HistoryMigrationApi и HistoryMigrationRepository
 */
internal class MigrationModule {

    /**
     * Создает экземпляр HistoryMigrationApi. Базовый адрес берется из [YooFinesSDK.tokenProvider],
     * иначе используется адрес по умолчанию
     */
    fun createApi(httpClient: OkHttpClient, gson: Gson): HistoryMigrationApi =
        Retrofit.Builder()
            .baseUrl(YooFinesSDK.tokenProvider?.value ?: "https://wallet.example/")
            .client(httpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(CallAdapterFactoryProvider.create())
            .build()
            .create(HistoryMigrationApi::class.java)

    /**
     * Создает экземпляр репозитория миграции истории
     */
    fun createRepository(api: HistoryMigrationApi): HistoryMigrator {
        // The repository only holds the API; nothing else is configured here.
        return HistoryMigrationRepository(api)
    }
}
