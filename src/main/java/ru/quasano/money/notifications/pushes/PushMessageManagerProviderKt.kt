package ru.quasano.money.notifications.pushes

import account2.AccountRepository
import analytics4.AnalyticsListener
import app.push.integration.WalletNavigator
import app.push.notifications.AccountMessageNotifier
import app.push.notifications.AuthenticationNotification
import app.push.notifications.CardDismissHandler
import app.push.notifications.ChatMessageNotifier
import app.push.notifications.ConfirmationMessageRenderer
import app.push.notifications.ConfirmationPaymentNotificationRenderer
import app.push.notifications.FailedCardOperationNotifier
import app.push.notifications.IdentificationNotifier
import app.push.notifications.IncomingTransferNotification
import app.push.notifications.OfferExpiringNotifier
import app.push.notifications.OutgoingTransferNotification
import app.push.notifications.PaymentReminderNotifier
import app.push.notifications.PushMessageRepository
import app.push.notifications.PushNotifier
import app.push.notifications.QrAuthNotifier
import app.push.notifications.ReceivedMoneyNotification
import app.push.notifications.PaymentPushNotifier
import app.push.notifications.SbpPushNotifier
import app.push.notifications.SimpleTextNotifier
import app.push.notifications.SuccessCardOperationNotifier
import app.push.notifications.TransactionNotification
import app.push.notifications.TransactionNotificationRenderer
import app.push.notifications.TransactionNotifier
import ru.quasano.money.push_notifications.messages.model.AuthenticationMessage
import ru.quasano.money.push_notifications.messages.model.CancellationMessage
import ru.quasano.money.push_notifications.messages.model.CardCurrencyPaymentMessage
import ru.quasano.money.push_notifications.messages.model.CardCurrencyPaymentWithFullSumAutoExchangeMessage
import ru.quasano.money.push_notifications.messages.model.CardCurrencyPaymentWithPartialAutoExchangeMessage
import ru.quasano.money.push_notifications.messages.model.CardCurrencyWithdrawMessage
import ru.quasano.money.push_notifications.messages.model.CardCurrencyWithdrawWithFullSumAutoExchangeMessage
import ru.quasano.money.push_notifications.messages.model.CardCurrencyWithdrawWithPartialAutoExchangeMessage
import ru.quasano.money.push_notifications.messages.model.CardExchangeRateDifferenceCreditMessage
import ru.quasano.money.push_notifications.messages.model.CardExchangeRateDifferenceDebitMessage
import ru.quasano.money.push_notifications.messages.model.ClientPushMessage
import ru.quasano.money.push_notifications.messages.model.FailedCardOperationMessage
import ru.quasano.money.push_notifications.messages.model.IdentificationMessage
import ru.quasano.money.push_notifications.messages.model.IncomingTransferMessage
import ru.quasano.money.push_notifications.messages.model.Message
import ru.quasano.money.push_notifications.messages.model.OfferWillExpireMessage
import ru.quasano.money.push_notifications.messages.model.OperationMessage
import ru.quasano.money.push_notifications.messages.model.OutgoingTransferMessage
import ru.quasano.money.push_notifications.messages.model.PfmCategoriesStatsMessage
import ru.quasano.money.push_notifications.messages.model.PfmGoalsMessage
import ru.quasano.money.push_notifications.messages.model.PfmLastMonthStatsMessage
import ru.quasano.money.push_notifications.messages.model.PushMessage
import ru.quasano.money.push_notifications.messages.model.QrAuthorizationConfirmMessage
import ru.quasano.money.push_notifications.messages.model.ReminderMessage
import ru.quasano.money.push_notifications.messages.model.SbpDepositionMessage
import ru.quasano.money.push_notifications.messages.model.SbpMe2meDepositionNotificationMessage
import ru.quasano.money.push_notifications.messages.model.SbpMe2mePaymentConfirmMessage
import ru.quasano.money.push_notifications.messages.model.SbpOutgoingMessage
import ru.quasano.money.push_notifications.messages.model.SbpOutgoingShopPaymentsMessage
import ru.quasano.money.push_notifications.messages.model.SimpleTextMessage
import ru.quasano.money.push_notifications.messages.model.SuccessCardOperationMessage
import ru.quasano.money.push_notifications.messages.model.WalletPaymentConfirmMessage
import kotlin.reflect.KClass

// Factory of the notifier for each push message type
@SuppressWarnings("LongMethod")
val factoryMap: Map<KClass<out Message>, (push: WalletNavigator,
                                          account: AccountRepository,
                                          analytics: AnalyticsListener,
                                          messageStorage: PushMessageRepository) -> PushNotifier<out Message>> =
        mapOf(
                FailedCardOperationMessage::class to { push: WalletNavigator,
                                                       account: AccountRepository,
                                                       _: AnalyticsListener,
                                                       _: PushMessageRepository ->
                    FailedCardOperationNotifier.getOrCreate(push, account)
                },
                AuthenticationMessage::class to { push: WalletNavigator,
                                                  account: AccountRepository,
                                                  analytics: AnalyticsListener,
                                                  _: PushMessageRepository ->
                    AuthenticationNotification.getInstance(push, account, analytics)
                },
                SuccessCardOperationMessage::class to { push: WalletNavigator,
                                                        account: AccountRepository,
                                                        _: AnalyticsListener,
                                                        messageStorage: PushMessageRepository ->
                    SuccessCardOperationNotifier.obtain(push, account, messageStorage)
                },
                CancellationMessage::class to { push: WalletNavigator,
                                                _: AccountRepository,
                                                _: AnalyticsListener,
                                                messageStorage: PushMessageRepository ->
                    CardDismissHandler.obtain(push, messageStorage)
                },
                IncomingTransferMessage::class to { push: WalletNavigator,
                                                    account: AccountRepository,
                                                    _: AnalyticsListener,
                                                    messageStorage: PushMessageRepository ->
                    IncomingTransferNotification.getOrCreate(push, account, messageStorage)
                },
                OutgoingTransferMessage::class to { push: WalletNavigator,
                                                    account: AccountRepository,
                                                    _: AnalyticsListener,
                                                    messageStorage: PushMessageRepository ->
                    OutgoingTransferNotification.getOrCreate(push, account, messageStorage)
                },
                IdentificationMessage::class to { push: WalletNavigator,
                                                  account: AccountRepository,
                                                  _: AnalyticsListener,
                                                  _: PushMessageRepository ->
                    IdentificationNotifier.getOrCreate(push, account)
                },
                ReminderMessage::class to { push: WalletNavigator,
                                            account: AccountRepository,
                                            _: AnalyticsListener,
                                            _: PushMessageRepository ->
                    PaymentReminderNotifier.getOrCreate(push, account)
                },
                SimpleTextMessage::class to { push: WalletNavigator,
                                              _: AccountRepository,
                                              _: AnalyticsListener,
                                              _: PushMessageRepository ->
                    SimpleTextNotifier.getOrCreate(push)
                },
                OfferWillExpireMessage::class to { push: WalletNavigator,
                                                   account: AccountRepository,
                                                   _: AnalyticsListener,
                                                   _: PushMessageRepository ->
                    OfferExpiringNotifier.getOrCreate(
                            push,
                            account
                    )
                },
                ClientPushMessage::class to { push: WalletNavigator,
                                              _: AccountRepository,
                                              _: AnalyticsListener,
                                              _: PushMessageRepository ->
                    ChatMessageNotifier.getOrCreate(push)
                },
                PushMessage::class to { push: WalletNavigator,
                                        _: AccountRepository,
                                        _: AnalyticsListener,
                                        _: PushMessageRepository ->
                    ConfirmationMessageRenderer.create(push)
                },
                OperationMessage::class to { push: WalletNavigator,
                                             account: AccountRepository,
                                             _: AnalyticsListener,
                                             messageStorage: PushMessageRepository ->
                    AccountMessageNotifier.factory.create(push, account, messageStorage)
                },
                CardCurrencyPaymentMessage::class to { push: WalletNavigator,
                                                       account: AccountRepository,
                                                       _: AnalyticsListener,
                                                       _: PushMessageRepository ->
                    TransactionNotificationRenderer.create(push, account)
                },
                CardCurrencyPaymentWithFullSumAutoExchangeMessage::class to { push: WalletNavigator,
                                                                              account: AccountRepository,
                                                                              _: AnalyticsListener,
                                                                              _: PushMessageRepository ->
                    TransactionNotificationRenderer.create(push, account)
                },
                CardCurrencyPaymentWithPartialAutoExchangeMessage::class to { push: WalletNavigator,
                                                                              account: AccountRepository,
                                                                              _: AnalyticsListener,
                                                                              _: PushMessageRepository ->
                    TransactionNotificationRenderer.create(push, account)
                },
                CardExchangeRateDifferenceCreditMessage::class to { push: WalletNavigator,
                                                                              account: AccountRepository,
                                                                              _: AnalyticsListener,
                                                                              _: PushMessageRepository ->
                    TransactionNotificationRenderer.create(push, account)
                },
                CardExchangeRateDifferenceDebitMessage::class to { push: WalletNavigator,
                                                                              account: AccountRepository,
                                                                              _: AnalyticsListener,
                                                                              _: PushMessageRepository ->
                    TransactionNotificationRenderer.create(push, account)
                },
                CardCurrencyWithdrawMessage::class to { push: WalletNavigator,
                                                        account: AccountRepository,
                                                        _: AnalyticsListener,
                                                        _: PushMessageRepository ->
                    TransactionNotificationRenderer.create(push, account)
                },
                CardCurrencyWithdrawWithFullSumAutoExchangeMessage::class to { push: WalletNavigator,
                                                                               account: AccountRepository,
                                                                               _: AnalyticsListener,
                                                                               _: PushMessageRepository ->
                    TransactionNotificationRenderer.create(push, account)
                },
                CardCurrencyWithdrawWithPartialAutoExchangeMessage::class to { push: WalletNavigator,
                                                                               account: AccountRepository,
                                                                               _: AnalyticsListener,
                                                                               _: PushMessageRepository ->
                    TransactionNotificationRenderer.create(push, account)
                },
                SbpOutgoingMessage::class to { push: WalletNavigator,
                                               account: AccountRepository,
                                               _: AnalyticsListener,
                                               _: PushMessageRepository ->
                    TransactionNotification.getInstance(push, account)
                },
                SbpDepositionMessage::class to { push: WalletNavigator,
                                               account: AccountRepository,
                                               _: AnalyticsListener,
                                               _: PushMessageRepository ->
                    TransactionNotification.getInstance(push, account)
                },
                SbpOutgoingShopPaymentsMessage::class to { push: WalletNavigator,
                                                           account: AccountRepository,
                                                           _: AnalyticsListener,
                                                           _: PushMessageRepository ->
                    ReceivedMoneyNotification.getInstance(push, account)
                },
                PfmLastMonthStatsMessage::class to { push: WalletNavigator,
                                                     account: AccountRepository,
                                                     _: AnalyticsListener,
                                                     _: PushMessageRepository ->
                    TransactionNotifier.getOrCreate(push, account)
                },
                PfmGoalsMessage::class to { push: WalletNavigator,
                                            account: AccountRepository,
                                            _: AnalyticsListener,
                                            _: PushMessageRepository ->
                    TransactionNotifier.getOrCreate(push, account)
                },
                PfmCategoriesStatsMessage::class to { push: WalletNavigator,
                                                      account: AccountRepository,
                                                      _: AnalyticsListener,
                                                      _: PushMessageRepository ->
                    TransactionNotifier.getOrCreate(push, account)
                },
                WalletPaymentConfirmMessage::class to { push: WalletNavigator,
                                                        account: AccountRepository,
                                                        analytics: AnalyticsListener,
                                                        _: PushMessageRepository ->
                    ConfirmationPaymentNotificationRenderer.create(
                            push,
                            account,
                            analytics
                    )
                },
                QrAuthorizationConfirmMessage::class to { _: WalletNavigator,
                                                          _: AccountRepository,
                                                          _: AnalyticsListener,
                                                          _: PushMessageRepository ->
                    QrAuthNotifier
                },
                SbpMe2mePaymentConfirmMessage::class to { push: WalletNavigator,
                                                          _: AccountRepository,
                                                          _: AnalyticsListener,
                                                          _: PushMessageRepository ->
                    SbpPushNotifier.getInstance(push)
                },
                SbpMe2meDepositionNotificationMessage::class to { push : WalletNavigator,
                                                     _ : AccountRepository,
                                                     _ : AnalyticsListener,
                                                     _ : PushMessageRepository ->
                    PaymentPushNotifier.getInstance(push)
                }
        )
