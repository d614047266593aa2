package app.network.auth

class JsonContentNegotiationConfigurator(
    private val jsonConfig: rj.d_2?,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(target: Any?) {
        // Kind 0 sets the JSON flags; any other kind registers a converter built from those same
        // flags.
        when (kind) {
            0 -> {
                val builder = target as pj.g_2
                builder.a = true
                builder.c = true
                builder.h = true
                builder.d = true
                builder.b = false
                // A null jsonConfig leaves the builder's existing m in place.
                if (jsonConfig != null) {
                    builder.m = jsonConfig
                }
            }
            else -> {
                val config = target as fd.d_2
                // Wraps a kind-0 instance, so the converter's settings always carry the same flags
                // and jsonConfig.
                kotlin.jvm.internal.k_2.z(JsonContentNegotiationConfigurator(jsonConfig, 0)).let { settings ->
                    // Read but never used
                    val contentType = sd.c_2.a
                    val matcher = md.b_2.a
                    val converter = rd.j_2(settings)
                    // Always true: the content type to send is the matched one
                    val contentTypeToSend =
                        if (matcher == matcher) eh.i_2.d else fd.c_2(matcher)
                    nd.e_2.c.invoke(converter)
                    val registration =
                        fd.b_2(converter, matcher, contentTypeToSend)
                    config.b.add(registration)
                }
            }
        }
    }
}
