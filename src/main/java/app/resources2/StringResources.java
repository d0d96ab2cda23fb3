/*
 * Gathers string ids of app.resources2.R for notification channels, transfer notices, card
 * operation pushes, limit and identification notices and sbp texts. Each field matches its
 * resource name, or is its camelCase form. It shares the simple name of the Kotlin object
 * app.res.StringResources, whose const vals Java also sees as static fields, so the import alone
 * picks the set. Fields only copy R ids, and choosing among the variants is left to callers.
 */
package app.resources2;

/**
 * Resource ids that callers read as {@code StringResources.name} (strings): each field is the R field of
 * the resource named after it.
 */
public final class StringResources {

    /**
     * channel_ad_name and channel_ads_name differ by one letter and map to different resources.
     * The only matching description here is channel_ads_description.
     */
    public static final int channel_ad_name = R.string.channel_ad_name;
    public static final int channel_ads_description = R.string.channel_ads_description;
    public static final int channel_ads_name = R.string.channel_ads_name;
    /**
     * channel_general_description has no channel_general_name in this class, while tips and
     * transactions each have both a name and a description.
     */
    public static final int channel_general_description = R.string.channel_general_description;
    public static final int channel_tips_description = R.string.channel_tips_description;
    public static final int channel_tips_name = R.string.channel_tips_name;
    public static final int channel_transactions_description = R.string.channel_transactions_description;
    public static final int channel_transactions_name = R.string.channel_transactions_name;
    /**
     * Incoming transfers have an in-progress title and text. The outgoing fields below have no
     * in-progress pair, and transfer_in_progress_action names no direction.
     */
    public static final int incoming_transfer_in_progress_text = R.string.incoming_transfer_in_progress_text;
    public static final int incoming_transfer_in_progress_title = R.string.incoming_transfer_in_progress_title;
    public static final int incoming_transfer_text = R.string.incoming_transfer_text;
    public static final int incoming_transfer_title = R.string.incoming_transfer_title;
    /**
     * Both directions have _multiple and _summary strings next to the single-transfer title and
     * text.
     */
    public static final int incoming_transfers_multiple = R.string.incoming_transfers_multiple;
    public static final int incoming_transfers_summary = R.string.incoming_transfers_summary;
    public static final int notification_offer_will_expire = R.string.notification_offer_will_expire;
    /**
     * These titles use the notification prefix, while the failure and identification titles below
     * use notifier, so each name must be written as it stands.
     */
    public static final int notification_title = R.string.notification_title;
    public static final int notification_title_success_card_operation = R.string.notification_title_success_card_operation;
    /**
     * The amount limit texts come in several variants whose names differ only in suffix; nothing
     * here picks one.
     */
    public static final int notifier_text_amount_limit_c2c_instant_light = R.string.notifier_text_amount_limit_c2c_instant_light;
    public static final int notifier_text_amount_limit_other = R.string.notifier_text_amount_limit_other;
    public static final int notifier_text_amount_limit_payment_instant_anonymous = R.string.notifier_text_amount_limit_payment_instant_anonymous;
    public static final int notifier_text_amount_limit_payment_instant_full = R.string.notifier_text_amount_limit_payment_instant_full;
    public static final int notifier_text_amount_limit_payment_instant_light = R.string.notifier_text_amount_limit_payment_instant_light;
    public static final int notifier_text_amount_limit_withdrawal_c2c_instant_full = R.string.notifier_text_amount_limit_withdrawal_c2c_instant_full;
    public static final int notifier_text_amount_limit_withdrawal_instant_anonymous_light = R.string.notifier_text_amount_limit_withdrawal_instant_anonymous_light;
    public static final int notifier_text_forbidden_by_card_limits = R.string.notifier_text_forbidden_by_card_limits;
    public static final int notifier_text_foreign_pay_forbidden = R.string.notifier_text_foreign_pay_forbidden;
    public static final int notifier_text_identification_failure = R.string.notifier_text_identification_failure;
    public static final int notifier_text_identification_success = R.string.notifier_text_identification_success;
    /**
     * greater_then_three and less_then_three are two separate texts kept with that spelling, and
     * the caller decides which one applies.
     */
    public static final int notifier_text_incorrect_pin_greater_then_three = R.string.notifier_text_incorrect_pin_greater_then_three;
    public static final int notifier_text_incorrect_pin_less_then_three = R.string.notifier_text_incorrect_pin_less_then_three;
    public static final int notifier_text_lotteries_pay_forbidden = R.string.notifier_text_lotteries_pay_forbidden;
    public static final int notifier_text_not_enough_money = R.string.notifier_text_not_enough_money;
    public static final int notifier_text_quasi_cash_forbidden = R.string.notifier_text_quasi_cash_forbidden;
    public static final int notifier_title_failed_card_operation = R.string.notifier_title_failed_card_operation;
    public static final int notifier_title_identification_failure = R.string.notifier_title_identification_failure;
    public static final int notifier_title_identification_success = R.string.notifier_title_identification_success;
    public static final int outgoing_transfer_text = R.string.outgoing_transfer_text;
    public static final int outgoing_transfer_title = R.string.outgoing_transfer_title;
    public static final int outgoing_transfers_multiple = R.string.outgoing_transfers_multiple;
    public static final int outgoing_transfers_summary = R.string.outgoing_transfers_summary;
    public static final int pfm_categories_stats_text = R.string.pfm_categories_stats_text;
    public static final int pfm_goals_text = R.string.pfm_goals_text;
    public static final int pfm_last_month_stats_text = R.string.pfm_last_month_stats_text;
    /**
     * The push texts cover payment, withdrawal, refunds, cancellations and quasi cash. Withdrawal
     * alone has three variants: plain, with part commission and without commission.
     */
    public static final int push_message_success_card_operation_cancel_payment = R.string.push_message_success_card_operation_cancel_payment;
    public static final int push_message_success_card_operation_cancel_withdraw = R.string.push_message_success_card_operation_cancel_withdraw;
    public static final int push_message_success_card_operation_payment = R.string.push_message_success_card_operation_payment;
    public static final int push_message_success_card_operation_quasi_cash = R.string.push_message_success_card_operation_quasi_cash;
    public static final int push_message_success_card_operation_refund_payment = R.string.push_message_success_card_operation_refund_payment;
    public static final int push_message_success_card_operation_refund_withdraw = R.string.push_message_success_card_operation_refund_withdraw;
    public static final int push_message_success_card_operation_withdraw = R.string.push_message_success_card_operation_withdraw;
    public static final int push_message_success_card_operation_withdraw_with_part_commission = R.string.push_message_success_card_operation_withdraw_with_part_commission;
    public static final int push_message_success_card_operation_withdraw_without_commission = R.string.push_message_success_card_operation_withdraw_without_commission;
    /**
     * The four sbp fields are the only camelCase names in this class.
     */
    public static final int sbpDepositionText = R.string.sbp_deposition_text;
    public static final int sbpDepositionTitle = R.string.sbp_deposition_title;
    public static final int sbpPaymentConfirmText = R.string.sbp_payment_confirm_text;
    public static final int sbpPaymentConfirmTitle = R.string.sbp_payment_confirm_title;
    public static final int transfer_in_progress_action = R.string.transfer_in_progress_action;

    /**
     * A private constructor means outside code cannot create instances.
     */
    private StringResources() {
    }
}
