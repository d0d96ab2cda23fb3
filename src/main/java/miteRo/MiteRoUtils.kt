/*
 * Declares an abstract class whose private constructor blocks instances and subclasses outside its
 * body.
 */
package miteRo

abstract class MiteRoUtils private constructor()
