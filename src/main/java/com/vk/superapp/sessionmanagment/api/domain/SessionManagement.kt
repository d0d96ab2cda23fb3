package com.vk.superapp.sessionmanagment.api.domain

import com.vk.superapp.sessionmanagment.api.domain.interactor.SessionInteractor
import com.vk.superapp.sessionmanagment.api.domain.repository.SessionRepository
import com.vk.superapp.sessionmanagment.api.domain.repository.SessionRepositoryTag

/**
 * What SessionManagementFactory builds: the repository of stored sessions (also given out under
 * its marker interface) and the interactor that reports session errors.
 */
class SessionManagement(
    val sessionRepository: SessionRepository,
    val sessionRepositoryTag: SessionRepositoryTag,
    val sessionInteractor: SessionInteractor
)
