package app.di4;

import kotlinx.coroutines.CoroutineScope;
import javax.inject.Provider;

import app.dao.YmAccountDao2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ru.quasano.money.database.AppDatabase;

/**
 * Builds YmAccountDao2 from the database and the CoroutineScope on every get.
 */
public final class DatabaseRepositoryFactoryC implements Factory<YmAccountDao2>{

private final DatabaseModule module;
private final Provider<AppDatabase>database;
private final Provider<CoroutineScope>dispatcherProvider;

public DatabaseRepositoryFactoryC(DatabaseModule m,Provider<AppDatabase>d,Provider<CoroutineScope>dp){
module=m;database=d;dispatcherProvider=dp;}

public static DatabaseRepositoryFactoryC create(DatabaseModule m,Provider<AppDatabase>d,Provider<CoroutineScope>dp){
return new DatabaseRepositoryFactoryC(m,d,dp);
}

/**
 * Passes the CoroutineScope on as scope; null from the module throws.
 */
public static YmAccountDao2 provideThirdRepository(DatabaseModule m,AppDatabase db,CoroutineScope scope){
return Preconditions.checkNotNullFromProvides(m.provideYmAccountRepository(db,scope));
}

@Override public YmAccountDao2 get(){
return provideThirdRepository(module,database.get(),dispatcherProvider.get());
}

}
