/*
 * Maps any ConfigState to ApplicationConfiguration.EMPTY, ignoring its input, wherever a Function1
 * mapper is expected.
 */
package app.config

import app1001.common.domain.model.cms.ApplicationConfiguration
import n4.ConfigState

object EmptyConfigMapper: Function1<ConfigState, ApplicationConfiguration> {
    override fun invoke(p1: ConfigState): ApplicationConfiguration {
        return ApplicationConfiguration.EMPTY
    }
}
