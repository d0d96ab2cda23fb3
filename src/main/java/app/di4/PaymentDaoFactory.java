/*
 * Obtains a PaymentDao from DatabaseModule.providePaymentRepository, using an AppDatabase and a
 * CoroutineScope supplied by whoever calls the static method.
 */
package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.dao.PaymentDao;
import kotlinx.coroutines.CoroutineScope;
import ru.quasano.money.database.AppDatabase;

public final class PaymentDaoFactory implements Factory<PaymentDao> {
  // Provision goes through the static method only.
  @Override
  public PaymentDao get() {
    throw new UnsupportedOperationException();
  }

  public static PaymentDao providePaymentRepository(DatabaseModule instance, AppDatabase database,
      CoroutineScope dispatcher) {
    // A null DAO from the module throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePaymentRepository(database, dispatcher));
  }
}
