/*
 * Defines a string key made of EmailViewModel's fully qualified class name plus ".email".
 */
package email

val emailKey: String = "${EmailViewModel::class.java.name}.email"
