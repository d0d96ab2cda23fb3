/*
 * Supplies a YmAccountRepository via DatabaseModule.provideYmAccountRepository. The constructor
 * and create only store the module and the database and scope providers. get resolves both
 * providers before calling the static method, which callers holding plain values can also use
 * directly.
 */
package app.di4;

import kotlinx.coroutines.CoroutineScope;
import javax.inject.Provider;

import app.dao.YmAccountRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ru.quasano.money.database.AppDatabase;

/**
 * Builds YmAccountRepository from the database and the CoroutineScope on every get.
 */
public final class DatabaseRepositoryFactoryC implements Factory<YmAccountRepository>{

private final DatabaseModule module;
private final Provider<AppDatabase>database;
/**
 * Provider of the CoroutineScope handed to the module.
 */
private final Provider<CoroutineScope>dispatcherProvider;

public DatabaseRepositoryFactoryC(DatabaseModule m,Provider<AppDatabase>d,Provider<CoroutineScope>dp){
module=m;database=d;dispatcherProvider=dp;}

public static DatabaseRepositoryFactoryC create(DatabaseModule m,Provider<AppDatabase>d,Provider<CoroutineScope>dp){
return new DatabaseRepositoryFactoryC(m,d,dp);
}

/**
 * Passes the CoroutineScope on as scope; null from the module throws.
 */
public static YmAccountRepository provideYmAccountRepository(DatabaseModule m,AppDatabase db,CoroutineScope scope){
return Preconditions.checkNotNullFromProvides(m.provideYmAccountRepository(db,scope));
}

@Override public YmAccountRepository get(){
// Providers are queried in argument order, database then scope, and the repository is not stored.
return provideYmAccountRepository(module,database.get(),dispatcherProvider.get());
}

}
