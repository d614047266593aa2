/*
 * Yields the device MUID in a Result, reusing the value stored in prefs or fetching and storing a
 * new one, and registers it in either case.
 */
package app.auth

import app1001.common.domain.model.muid.MuidResponse

/**
 * Action for fetching device MUID.
 */
class FetchMuidAction(private val repository: AuthRepository) {
  suspend operator fun invoke(): Result<MuidResponse> =
    runCatchingWithLog {
      val prefs = repository.userPrefs
      if (prefs.getMuid().isNotEmpty()) {
        registerMuid(prefs.getMuid())
      } else {
        repository.getApiClient().let { api ->
          api.fetchMuid().let { response ->
            prefs.setMuid(response.muid)
            registerMuid(response.muid)
          }
        }
      }
      // Reads the value back from prefs, so the fetched MUID has to be stored before this point.
      MuidResponse(prefs.getMuid())
    }
}
