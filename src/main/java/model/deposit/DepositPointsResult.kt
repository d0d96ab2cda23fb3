/*
 * Failure result for depositing points, with Empty as a GenericFailure case.
 */
package model.deposit

import api.error.GenericFailure

sealed class DepositPointsResult : GenericFailure()
{
    object Empty : DepositPointsResult()
}
