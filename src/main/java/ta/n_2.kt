package ta

import app.bootstrap.SwitchingProvider

/** The activity component's kind-0 product at index 6, over its SwitchingProvider. */
class n_2(val provider: SwitchingProvider, val id: Int)
