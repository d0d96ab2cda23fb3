/*
 * Supplies a ShowcaseDao through DatabaseModule.provideShowcaseReferenceRepository, which takes an
 * AppDatabase and a CoroutineScope. The constructor and create only store the module and the two
 * providers, so all the work happens in get.
 */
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
private final Provider<CoroutineScope>scopeProvider;

public DatabaseRepositoryFactory(DatabaseModule m,Provider<AppDatabase>d,Provider<CoroutineScope>dp){
module=m;database=d;scopeProvider=dp;}

public static DatabaseRepositoryFactory create(DatabaseModule m,Provider<AppDatabase>d,Provider<CoroutineScope>dp){
return new DatabaseRepositoryFactory(m,d,dp);
}

/**
 * Calls the module method of the same name.
 */
public static ShowcaseDao provideShowcaseReferenceRepository(DatabaseModule m,AppDatabase db,CoroutineScope scope){
// If the module returns null, checkNotNullFromProvides throws a NullPointerException, so a
// ShowcaseDao is never handed out as null.
return Preconditions.checkNotNullFromProvides(m.provideShowcaseReferenceRepository(db,scope));
}

@Override public ShowcaseDao get(){
// The database provider is asked before the scope provider, following Java's left-to-right
// argument order.
return provideShowcaseReferenceRepository(module,database.get(),scopeProvider.get());
}

}
