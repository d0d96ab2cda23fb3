package ru.quasano.money.utils.secure;

interface KeyCallback extends ProtectedKeyStorage {
}
