/*
 * Session errors are reported as string key-value maps; getNoOp returns one shared implementation
 * that ignores every report.
 */
package com.vk.superapp.sessionmanagment.api.domain.interactor

interface SessionInteractor {

    fun reportError(params: Map<String, String>)

    companion object Default {

        fun getNoOp(): SessionInteractor {
            return NoOpSessionInteractor
        }

        private object NoOpSessionInteractor : SessionInteractor {

            override fun reportError(params: Map<String, String>) {
            }
        }
    }
}
