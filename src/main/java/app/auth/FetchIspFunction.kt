/*
 * Fetches ISP information through the repository's API client. The ISPResponse is returned
 * unchanged inside the Result built by runCatchingWithLog.
 */
package app.auth

import app.api.endpoints.AuthRemoteDataSource
import app1001.common.domain.model.isp.ISPResponse
import kotlinx.coroutines.CoroutineScope

public class FetchIspFunction(
    private val repository: AuthRepository,
) {
    public suspend operator fun CoroutineScope.invoke(): Result<ISPResponse> {
        return runCatchingWithLog {
            val api: AuthRemoteDataSource = repository.getApiClient()
            api.getIspInfo()
        }
    }
}
