package app.config

import android.content.Context
import app.cms.content.AppConfigRepository
import app.page.model.ConfigResponse
import en.d_2
import kotlinx.coroutines.runBlocking

/**
 * The CMS configuration's metadata through the Accedo client [client], fetched on first use and
 * kept for the process.
 */
class AccedoConfigRepository(val context: Context, val client: d_2) {
    private val response by lazy {
        runBlocking { AppConfigRepository().fetchConfigResponse(client).getOrThrow() }
    }

    fun getConfig(): ConfigResponse = response
}
