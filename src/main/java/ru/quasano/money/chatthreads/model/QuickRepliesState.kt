/*
 * Two display modes for quick replies: SHORT, which is the default, and FULL.
 */
package ru.quasano.money.chatthreads.model

enum class QuickRepliesState { SHORT, FULL }
