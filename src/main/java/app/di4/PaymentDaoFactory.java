package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.dao.PaymentDao;
import i6.i0_2;
import ru.quasano.money.database.AppDatabase;

/**
 * get() is unsupported; provision is via the static method.
 */
public final class PaymentDaoFactory implements Factory<PaymentDao> {
  // Provision goes through the static method only.
  @Override
  public PaymentDao get() {
    throw new UnsupportedOperationException();
  }

  public static PaymentDao provideRepository(DatabaseModule instance, AppDatabase database,
      i0_2 dispatcher) {
    // Fails fast if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providePaymentDao(database, dispatcher));
  }
}
