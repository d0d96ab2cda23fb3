/*
 * Declares an empty interface with no members to implement.
 */
package app.promo2

interface Callback
