package fines.detailmoney

/**
 * Empty holder object with no members.
 */
internal object FineDetailMoneyHolder
