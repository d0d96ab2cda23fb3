/*
 * Declares Retrofit GET calls to one poscredits endpoint that differ only in the fields query.
 * Each call asks for more sections beyond general info and the repayment schedule, and maps to its
 * own reply type.
 */
package app.credits

import retrofit2.http.GET
import miteRo.MiteRoDetailsItems
import miteRo.MiteRoExtendedInfoItems
import miteRo.MiteRoInfoItems
import retrofit2.Call

interface CreditsApi {
    @GET("poscredits?fields=generalCreditInfo,repaymentSchedule")
    fun getCreditInfo(): Call<MiteRoInfoItems>
    @GET("poscredits?fields=generalCreditInfo,repaymentSchedule,paymentHistory,prepayment")
    fun getCreditInfoWithHistory(): Call<MiteRoExtendedInfoItems>
    @GET("poscredits?fields=generalCreditInfo,repaymentSchedule,creditDocuments,insurances")
    fun getCreditInfoWithDocuments(): Call<MiteRoDetailsItems>
}
