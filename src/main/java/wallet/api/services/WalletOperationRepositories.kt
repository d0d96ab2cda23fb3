/*
 * Gives access to two OperationStatusRepository variants, a default one and an alternate one.
 */
package wallet.api.services

interface WalletOperationRepositories {

    fun getOperationRepository(): OperationStatusRepository

    fun getOperationRepositoryAlternate(): OperationStatusRepository

}
