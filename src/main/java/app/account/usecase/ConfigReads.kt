package app.account.usecase

import app.flow.emit.AppConfigRepository
import app1001.common.domain.model.cms.ApplicationConfiguration

/** The configuration as CarouselFetchLambda reads it on each fetch (its carousel display limit). */
internal fun AppConfigRepository.get(): ApplicationConfiguration = loadConfiguration()
