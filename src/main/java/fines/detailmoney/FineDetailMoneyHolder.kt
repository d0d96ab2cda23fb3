/*
 * Declares an empty singleton object that has no members.
 */
package fines.detailmoney

object FineDetailMoneyHolder
