/*
 * Reports content as available exactly when the repository's provider-config validity check
 * succeeds; any failed Result yields false.
 */
package app.account.usecase

import app.account2.ContentRepositoryImpl
import port.ContentAvailabilityPort

class ContentAvailabilityUseCase2(private val contentRepository: ContentRepositoryImpl) : ContentAvailabilityPort {
    override suspend fun isContentAvailable(): Boolean = contentRepository.isContentProviderConfigValid().isSuccess
}
