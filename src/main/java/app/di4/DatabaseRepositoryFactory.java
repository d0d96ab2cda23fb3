package app.di4;

import javax.inject.Provider;

import app.dao.ShowcaseDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ru.quasano.money.database.AppDatabase;

/**
 * Builds ShowcaseDao from the database and an i6.i0_2 value, both resolved on every get.
 */
public final class DatabaseRepositoryFactory implements Factory<ShowcaseDao>{

private final DatabaseModule module;
private final Provider<AppDatabase>database;
/**
 * Named like a dispatcher, but the static method receives its value as the scope parameter.
 */
private final Provider<i6.i0_2>dispatcherProvider;

public DatabaseRepositoryFactory(DatabaseModule m,Provider<AppDatabase>d,Provider<i6.i0_2>dp){
module=m;database=d;dispatcherProvider=dp;}

public static DatabaseRepositoryFactory create(DatabaseModule m,Provider<AppDatabase>d,Provider<i6.i0_2>dp){
return new DatabaseRepositoryFactory(m,d,dp);
}

/**
 * Method name differs from the module method it calls; renaming either needs care in callers.
 */
public static ShowcaseDao provideRepository(DatabaseModule m,AppDatabase db,i6.i0_2 scope){
return Preconditions.checkNotNullFromProvides(m.provideShowcaseReferenceRepository(db,scope));
}

@Override public ShowcaseDao get(){
// Each call resolves fresh values from both providers before delegating.
return provideRepository(module,database.get(),dispatcherProvider.get());
}

}
