package app.repository

import app.data.ConnectivityChecker
import app.data.DataCache
import app.data.ErrorReporter
import app.usecase.UserUseCase
import app1001.common.data.local.datasource.LocalDataSourceImpl
import i7.DataSourceHolder

// The favourites repository as the graph builds it: local data first, the remote source when
// online. (The graph's asset repository, id 26, is app.account2.ContentRepositoryImpl.)

class FavoritesRepositoryImpl(
    val dataCache: DataCache,
    val errorReporter: ErrorReporter,
    val localDataSource: LocalDataSourceImpl,
    val connectivityChecker: ConnectivityChecker,
    val userSessionStore: DataSourceHolder,
    val userUseCase: UserUseCase,
)
