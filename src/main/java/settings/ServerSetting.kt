package settings

/**
 * Where the app's backends are. The system property `nuego.server` (for example http://127.0.0.1:8080) points every
 * server address of the code at one server, with the original host kept as the first path segment; unset, an address
 * stays as written.
 */
object ServerSetting {
    const val PROPERTY = "nuego.server"

    @JvmStatic
    fun url(url: String): String {
        val base = System.getProperty(PROPERTY)?.trimEnd('/') ?: return url
        val parts = Regex("^(https?|wss?)://([^/?#]+)(.*)$").find(url) ?: return url
        val (scheme, host, rest) = parts.destructured
        val local = if (scheme.startsWith("ws")) base.replaceFirst("http", "ws") else base
        // an address with no path is the server's root: it keeps its slash under the host segment
        return "$local/$host" + if (rest.startsWith("/")) rest else "/$rest"
    }
}
