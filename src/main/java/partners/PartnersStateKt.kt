package partners

// Loaded partners stay visible while a reload runs; every other state becomes plain loading.
internal fun PartnersState.withProgress(): PartnersState =
    when (this) {
        is PartnersState.Content -> PartnersState.ContentWithProgress(partners = partners)
        is PartnersState.Error, PartnersState.PartnersInitial, PartnersState.PartnersLoading -> PartnersState.PartnersLoading
        is PartnersState.ContentWithProgress -> this
    }
