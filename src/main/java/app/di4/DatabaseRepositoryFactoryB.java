/*
 * Supplies a LocalCategoriesStorage from DatabaseModule using an AppDatabase and a CoroutineScope,
 * both taken from providers when get runs. Nothing is cached, so every get calls the module method
 * again.
 */
package app.di4;

import kotlinx.coroutines.CoroutineScope;
import javax.inject.Provider;

import app.dao.LocalCategoriesStorage;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ru.quasano.money.database.AppDatabase;

public final class DatabaseRepositoryFactoryB implements Factory<LocalCategoriesStorage>{

private final DatabaseModule module;
private final Provider<AppDatabase>database;
/**
 * Holds the provider of the CoroutineScope that goes to the module as its scope argument.
 */
private final Provider<CoroutineScope>dispatcherProvider;

public DatabaseRepositoryFactoryB(DatabaseModule m,Provider<AppDatabase>d,Provider<CoroutineScope>dp){
module=m;database=d;dispatcherProvider=dp;}

public static DatabaseRepositoryFactoryB create(DatabaseModule m,Provider<AppDatabase>d,Provider<CoroutineScope>dp){
return new DatabaseRepositoryFactoryB(m,d,dp);
}

/**
 * Delegates to provideShowcaseRepresentationRepository; the result type is LocalCategoriesStorage.
 */
public static LocalCategoriesStorage provideShowcaseRepresentationRepository(DatabaseModule m,AppDatabase db,CoroutineScope scope){
// A null result throws a NullPointerException at once.
return Preconditions.checkNotNullFromProvides(m.provideShowcaseRepresentationRepository(db,scope));
}

@Override public LocalCategoriesStorage get(){
// The database is resolved first, then the scope.
return provideShowcaseRepresentationRepository(module,database.get(),dispatcherProvider.get());
}

}
