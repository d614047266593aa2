package app.remote

import session.SessionHandler
import app.data.ErrorReporter
import app.flow.emit.AppPreferences
import app.usecase.LanguageUseCase
import i7.DataSourceHolder
import kotlinx.coroutines.CoroutineDispatcher

// The remote sources of assets and pages as the graph builds them.

class ImageUrlResolver(val preferences: AppPreferences)

class PageRemoteDataSource(val preferences: AppPreferences, val languageUseCase: LanguageUseCase)

class AssetRemoteDataSource(
    val dispatcher: CoroutineDispatcher,
    val sessionHelper: SessionHandler,
    val userSessionStore: DataSourceHolder,
    val preferences: AppPreferences,
    val pageRemoteDataSource: PageRemoteDataSource,
    val imageUrlResolver: ImageUrlResolver,
    val errorReporter: ErrorReporter,
)
