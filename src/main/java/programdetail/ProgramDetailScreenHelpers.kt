package programdetail

import java.text.SimpleDateFormat
import java.util.Locale

// Start and end time as "H:mm - H:mm"
internal fun formatTimeRange(startEpoch: Long, endEpoch: Long): String {
    // Epochs are milliseconds, shown in the device time zone. Hours are unpadded, e.g. "9:05 -
    // 13:30".
    val timeFormatter = SimpleDateFormat("H:mm", Locale.ROOT)
    return timeFormatter.format(startEpoch) + " - " + timeFormatter.format(endEpoch)
}
