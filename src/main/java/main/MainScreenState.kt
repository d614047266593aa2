package main

import app1001.common.domain.model.isp.GracePeriodStatus
import java.time.LocalDateTime

/**
 * The main screen's grace period state: the status, the ISP's name and when the period ended.
 */
data class MainScreenState(
    val gracePeriodStatus: GracePeriodStatus?,
    val ispName: String?,
    val expiredTime: LocalDateTime?,
)
