package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.dao.SearchQueryDao;
import kotlinx.coroutines.CoroutineScope;
import ru.quasano.money.database.AppDatabase;

/**
 * get() always throws; use the static method.
 */
public final class SearchQueryDaoFactory implements Factory<SearchQueryDao> {
  // Provision goes through the static method only.
  @Override
  public SearchQueryDao get() {
    throw new UnsupportedOperationException();
  }

  public static SearchQueryDao provideSearchQueryRepository(DatabaseModule instance, AppDatabase database,
      CoroutineScope dispatcher) {
    // Needs the database and the CoroutineScope; a null DAO from the module throws.
    return Preconditions.checkNotNullFromProvides(instance.provideSearchQueryRepository(database, dispatcher));
  }
}
