/*
 * Combines the per-account promo reset and the global promo toggles in one type.
 */
package promo

interface PromoHandler : AccountPromoListener, GlobalPromoStorage
