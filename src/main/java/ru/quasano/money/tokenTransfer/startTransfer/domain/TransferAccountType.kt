package ru.quasano.money.tokenTransfer.startTransfer.domain

/**
 * Type of the account to transfer
 */
public enum class TransferAccountType {
    /**
     * migrated account
     */
    MIGRATED_ACCOUNT,
    /**
     * account that is not migrated
     */
    NOT_MIGRATED_ACCOUNT
}
