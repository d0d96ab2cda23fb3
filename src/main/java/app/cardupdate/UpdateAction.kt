package app.cardupdate

sealed class UpdateAction
