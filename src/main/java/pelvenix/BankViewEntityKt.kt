package pelvenix

import ru.quasano.money.transfers.pelvenix.adapter.SbpBankViewEntity

// A bank without its own logo resource carries -1 as its logo
fun SbpBankViewEntity.isPlaceholder() = logo == -1
