/*
 * Builds the two Room databases and the repositories on top of them. Each repository gets its DAO
 * from the AppDatabase it is given, plus the one shared CoroutineScope, whose single worker thread
 * runs all coroutine work started on it. The debug database is separate and feeds only
 * GarroTroRepository.
 */
package app.di4

import android.app.Application
import androidx.room.Room
import app.database.LogoutCallback
import dagger.Module
import dagger.Provides
import dagger.Reusable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import app.dao.AppWidgetDao
import app.dao.LocalCategoriesStorage
import app.dao.McbpCardDao
import app.dao.OperationDao
import app.dao.PaymentDao
import app.dao.SbpBankDao
import app.dao.SearchQueryDao
import app.dao.ShowcaseDao
import app.dao.YmAccountRepository
import debug.hosts.GarroTroRepository
import debug.hosts.GarroTroRepositoryImpl
import java.util.concurrent.Executors
import javax.inject.Singleton
import ru.quasano.money.database.AppDatabase
import ru.quasano.money.database.AppDatabaseManagerImpl
import ru.quasano.money.database.PrePopulateOnCreateCallback
import ru.quasano.money.database.migrationFrom1To2
import ru.quasano.money.database.migrationFrom2To3
import ru.quasano.money.database.migrationFrom3To4
import ru.quasano.money.database.migrationFrom4To5
import ru.quasano.money.database.migrationFrom5To6
import ru.quasano.money.database.repositories.AppWidgetRepositoryImpl
import ru.quasano.money.database.repositories.McbpCardRepositoryImpl
import ru.quasano.money.database.repositories.OperationsDatabaseRepositoryImpl
import ru.quasano.money.database.repositories.PaymentDatabaseRepositoryImpl
import ru.quasano.money.database.repositories.SbpBankRepositoryImpl
import ru.quasano.money.database.repositories.SearchQueryRepositoryImpl
import ru.quasano.money.database.repositories.ShowcaseReferenceRepositoryImpl
import ru.quasano.money.database.repositories.ShowcaseRepresentationRepositoryImpl
import ru.quasano.money.database.repositories.YmAccountRepositoryImpl
import ru.quasano.money.databaseDebug.DebugAppDatabase

/**
 * Including InformerModule pulls its bindings and, through it, JaldaLinModule and
 * NavigationModule into any component that installs this module.
 */
@Module(includes = [InformerModule::class])
internal class DatabaseModule {
    /**
     * Reusable rather than Singleton: Dagger may reuse a built AppDatabase but can also build
     * another, and each build opens a new handle on the same yoo_db file; the singleton
     * repositories below each keep whichever instance they were given.
     */
    @Provides
    @Reusable
    fun provideAppDatabase(app: Application): AppDatabase {
        // Room chains these one-step migrations, so an older file is upgraded through each step in
        // turn, for example from version 3 it applies 3 to 4, 4 to 5 and 5 to 6 when the target is
        // 6. A downgrade wipes and recreates the database, an upgrade with no path fails on open,
        // and PrePopulateOnCreateCallback runs only when the file is first created.
        return Room
            .databaseBuilder(
                app,
                AppDatabase::class.java,
                "yoo_db"
            )
            .addMigrations(migrationFrom1To2)
            .addMigrations(migrationFrom2To3)
            .addMigrations(migrationFrom3To4)
            .addMigrations(migrationFrom4To5)
            .addMigrations(migrationFrom5To6)
            .fallbackToDestructiveMigrationOnDowngrade()
            .addCallback(PrePopulateOnCreateCallback())
            .build()
    }

    /**
     * Logout handling gets the database and the shared scope; as a singleton it keeps the first
     * AppDatabase it received.
     */
    @Provides
    @Singleton
    fun provideAppDatabaseManager(
        appDatabase: AppDatabase,
        scope: CoroutineScope
    ): LogoutCallback {
        return AppDatabaseManagerImpl(appDatabase, scope)
    }

    @Provides
    @Singleton
    fun provideDebugDatabaseRepository(debugAppDatabase: DebugAppDatabase): GarroTroRepository {
        // Only the cache DAO of the debug database is exposed through this repository.
        return GarroTroRepositoryImpl(debugAppDatabase.cacheDao())
    }

    @Provides
    @Singleton
    fun provideDebugAppDatabase(app: Application): DebugAppDatabase {
        // Unlike AppDatabase, the debug database has no migrations, so any version change drops
        // and recreates its tables, and it allows queries on the main thread.
        return Room
            .databaseBuilder(
                app,
                DebugAppDatabase::class.java,
                "yoo_db_debug"
            )
            .fallbackToDestructiveMigration()
            .allowMainThreadQueries()
            .build()
    }

    /**
     * Each repository below follows the same pattern: one DAO, or two, from AppDatabase plus the
     * shared scope, created once per component.
     */
    @Provides
    @Singleton
    fun provideOperationsRepository(
        appDatabase: AppDatabase,
        scope: CoroutineScope
    ): OperationDao {
        return OperationsDatabaseRepositoryImpl(appDatabase.getOperationsDao(), scope)
    }

    @Provides
    @Singleton
    fun provideShowcaseRepresentationRepository(
        appDatabase: AppDatabase,
        scope: CoroutineScope
    ): LocalCategoriesStorage {
        // This repository also gets the transactional DAO, which no other repository here
        // receives.
        return ShowcaseRepresentationRepositoryImpl(
            appDatabase.getShowcaseRepresentationDao(),
            appDatabase.getTransactionalDao(),
            scope
        )
    }

    @Provides
    @Singleton
    fun provideAppWidgetRepository(
        appDatabase: AppDatabase,
        scope: CoroutineScope
    ): AppWidgetDao {
        return AppWidgetRepositoryImpl(appDatabase.getAppWidgetDataSource(), scope)
    }

    @Provides
    @Singleton
    fun provideYmAccountRepository(
        appDatabase: AppDatabase,
        scope: CoroutineScope
    ): YmAccountRepository {
        return YmAccountRepositoryImpl(appDatabase.getYmAccountDao(), scope)
    }

    @Provides
    @Singleton
    fun providePaymentRepository(
        appDatabase: AppDatabase,
        scope: CoroutineScope
    ): PaymentDao {
        return PaymentDatabaseRepositoryImpl(appDatabase.getPaymentStorage(), scope)
    }

    // Scope backed by a single-thread executor
    @Provides
    @Singleton
    fun provideCoroutineScope(): CoroutineScope {
        // With only one worker thread, blocking work launched by one repository on this scope
        // waits for blocking work launched by another.
        val executor = Executors.newFixedThreadPool(1)
        // No Job is passed, so CoroutineScope() adds a plain Job; an uncaught failure in one child
        // cancels that Job and every other coroutine in the scope.
        return CoroutineScope(executor.asCoroutineDispatcher())
    }

    @Provides
    @Singleton
    fun provideSearchQueryRepository(
        appDatabase: AppDatabase,
        scope: CoroutineScope
    ): SearchQueryDao {
        return SearchQueryRepositoryImpl(appDatabase.getSearchQueryStorage(), scope)
    }

    @Provides
    @Singleton
    fun provideShowcaseReferenceRepository(
        appDatabase: AppDatabase,
        scope: CoroutineScope
    ): ShowcaseDao {
        // Needs both the reference DAO and the category DAO, in that order.
        return ShowcaseReferenceRepositoryImpl(appDatabase.getShowcaseReferenceDao(), appDatabase.getShowcaseCategoryDao(), scope)
    }

    @Provides
    @Singleton
    fun provideSbpBankDatabaseRepository(
        appDatabase: AppDatabase,
        scope: CoroutineScope
    ): SbpBankDao {
        return SbpBankRepositoryImpl(appDatabase.getSbpBankStorage(), scope)
    }

    @Provides
    @Singleton
    fun provideMcbpCardRepository(
        appDatabase: AppDatabase,
        scope: CoroutineScope
    ): McbpCardDao {
        return McbpCardRepositoryImpl(appDatabase.getMcbpCardStorage(), scope)
    }
}
