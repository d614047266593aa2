package main

import domain.GetApplicationConfigurationUseCase
import domain.GetApplicationStatusUseCase
import domain.GetCachedConfigurationUseCase

// One interactor backs these three use cases, so their calls are operators here rather than
// members of the same name.

suspend operator fun GetApplicationStatusUseCase.invoke() = status()

suspend operator fun GetApplicationConfigurationUseCase.invoke() = configuration()

operator fun GetCachedConfigurationUseCase.invoke() = cachedConfiguration()

fun app1001.common.domain.model.AuthState.isLoggedIn() = isLoggedIn
