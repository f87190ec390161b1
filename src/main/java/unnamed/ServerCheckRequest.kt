package unnamed

// --- Request ---
data class ServerCheckRequest(
    val username: String,
    val password: String,
    val device_id: String
)
