/*
 * Calls addFavorite with the code on the FavoritesApi taken from the repository's mapperLazy. It
 * returns Unit, or the failure, in a Result.
 */
package app.auth

import app.api.endpoints.FavoritesApi
import kotlinx.coroutines.CoroutineScope

public class VerifyCodeFunction(
    private val repository: AuthRepository,
    private val code: String,
) {
    public suspend operator fun CoroutineScope.invoke(): Result<Unit> {
        return runCatchingWithLog {
            val api: FavoritesApi = repository.mapperLazy.value
            api.addFavorite(code)
        }
    }
}
