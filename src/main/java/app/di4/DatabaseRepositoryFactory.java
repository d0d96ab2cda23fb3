package app.di4;

import kotlinx.coroutines.CoroutineScope;
import javax.inject.Provider;

import app.dao.ShowcaseDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ru.quasano.money.database.AppDatabase;

/**
 * Builds ShowcaseDao from the database and a CoroutineScope value, both resolved on every get.
 */
public final class DatabaseRepositoryFactory implements Factory<ShowcaseDao>{

private final DatabaseModule module;
private final Provider<AppDatabase>database;
/**
 * Named like a dispatcher, but the static method receives its value as the scope parameter.
 */
private final Provider<CoroutineScope>dispatcherProvider;

public DatabaseRepositoryFactory(DatabaseModule m,Provider<AppDatabase>d,Provider<CoroutineScope>dp){
module=m;database=d;dispatcherProvider=dp;}

public static DatabaseRepositoryFactory create(DatabaseModule m,Provider<AppDatabase>d,Provider<CoroutineScope>dp){
return new DatabaseRepositoryFactory(m,d,dp);
}

/**
 * Method name differs from the module method it calls; renaming either needs care in callers.
 */
public static ShowcaseDao provideRepository(DatabaseModule m,AppDatabase db,CoroutineScope scope){
return Preconditions.checkNotNullFromProvides(m.provideShowcaseReferenceRepository(db,scope));
}

@Override public ShowcaseDao get(){
// Each call resolves fresh values from both providers before delegating.
return provideRepository(module,database.get(),dispatcherProvider.get());
}

}
