package app.repository

import app.data.ConnectivityChecker
import app.data.DataCache
import app.data.ErrorReporter
import app.flow.emit.AppPreferences
import app.remote.AssetRemoteDataSource
import app.settings.LanguageSettings
import app.usecase.UserUseCase
import app1001.common.data.local.datasource.LocalDataSourceImpl
import i7.DataSourceHolder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

// The asset and favourites repositories as the graph builds them: local data first, the remote
// source when online.

class AssetRepositoryImpl(
    val applicationScope: CoroutineScope,
    val dispatcher: CoroutineDispatcher,
    val connectivityChecker: ConnectivityChecker,
    val localDataSource: LocalDataSourceImpl,
    val remoteDataSource: AssetRemoteDataSource,
    val preferences: AppPreferences,
    val languageSettings: LanguageSettings,
    val errorReporter: ErrorReporter,
)

class FavoritesRepositoryImpl(
    val dataCache: DataCache,
    val errorReporter: ErrorReporter,
    val localDataSource: LocalDataSourceImpl,
    val connectivityChecker: ConnectivityChecker,
    val userSessionStore: DataSourceHolder,
    val userUseCase: UserUseCase,
)
