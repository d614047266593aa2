package domain

import app1001.common.domain.model.Asset

// The watch-progress roles that app.account.usecase.WatchProgressUseCase plays: the cast screen
// saves progress through SaveProgressUseCase; the other roles carry no members of their own.

interface SaveProgressUseCase : app.account.usecase.DefaultDataSource {
    /** Stores the position (ms) and duration (ms) watched of the asset; live movies are skipped. */
    suspend fun saveProgress(asset: Asset, position: Long, duration: Long)
}

interface WatchedProgressUseCase : repository.ShowRepository

interface PlaybackProgressUseCase

interface ResumeProgressUseCase
