package app.account.usecase

import app1001.common.domain.model.Channel
import app1001.common.domain.model.Program
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** The guide's channels: one Result from the content repository per collection. */
operator fun ContentRepositoryConsumer.invoke(): Flow<Result<List<Channel>>> = flow {
    emit(repository.failingFetch())
}

/** The programs of one channel between the two instants (epoch milliseconds), one Result per collection. */
operator fun ContentListUseCase.invoke(channelId: String, startMillis: Long, endMillis: Long): Flow<Result<List<Program>>> = flow {
    emit(contentRepository.fetchPrograms(channelId, startMillis, endMillis))
}
