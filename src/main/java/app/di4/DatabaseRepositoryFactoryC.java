package app.di4;

import javax.inject.Provider;

import app.dao.YmAccountDao2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ru.quasano.money.database.AppDatabase;

/**
 * Builds YmAccountDao2 from the database and the i6.i0_2 value on every get.
 */
public final class DatabaseRepositoryFactoryC implements Factory<YmAccountDao2>{

private final DatabaseModule module;
private final Provider<AppDatabase>database;
private final Provider<i6.i0_2>dispatcherProvider;

public DatabaseRepositoryFactoryC(DatabaseModule m,Provider<AppDatabase>d,Provider<i6.i0_2>dp){
module=m;database=d;dispatcherProvider=dp;}

public static DatabaseRepositoryFactoryC create(DatabaseModule m,Provider<AppDatabase>d,Provider<i6.i0_2>dp){
return new DatabaseRepositoryFactoryC(m,d,dp);
}

/**
 * Passes the i6.i0_2 value on as scope; null from the module throws.
 */
public static YmAccountDao2 provideThirdRepository(DatabaseModule m,AppDatabase db,i6.i0_2 scope){
return Preconditions.checkNotNullFromProvides(m.provideYmAccountRepository(db,scope));
}

@Override public YmAccountDao2 get(){
return provideThirdRepository(module,database.get(),dispatcherProvider.get());
}

}
