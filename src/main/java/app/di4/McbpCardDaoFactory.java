package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.dao.McbpCardDao;
import kotlinx.coroutines.CoroutineScope;
import ru.quasano.money.database.AppDatabase;

/**
 * Only the static method provides the DAO; get() is deliberately not supported.
 */
public final class McbpCardDaoFactory implements Factory<McbpCardDao> {
  // Provision goes through the static method only.
  @Override
  public McbpCardDao get() {
    throw new UnsupportedOperationException();
  }

  public static McbpCardDao provideMcbpCardRepository(DatabaseModule instance, AppDatabase database,
      CoroutineScope dispatcher) {
    // Requires both the database and the CoroutineScope; a null result from the module throws.
    return Preconditions.checkNotNullFromProvides(instance.provideMcbpCardRepository(database, dispatcher));
  }
}
