/*
 * Builds a concrete program-detail path by replacing each placeholder in the route template:
 * details("c1", "p9", 100, 200) gives program/c1?program=p9&startTime=100&endTime=200.
 */
package programs

/** The program detail route: "program/{channelId}?program={programId}&startTime={start}&endTime={end}". */
object ProgramRoutes {
    const val route = "program/{channelId}?program={programId}&startTime={start}&endTime={end}"

    fun details(channelId: String, programId: String, startTime: Long, endTime: Long): String = route
        .replace("{channelId}", channelId)
        .replace("{programId}", programId)
        .replace("{start}", startTime.toString())
        .replace("{end}", endTime.toString())
}
