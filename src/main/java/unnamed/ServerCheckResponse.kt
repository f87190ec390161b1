package unnamed

// --- Response ---
data class ServerCheckResponse(
    val status: String,
    val message: String?,
    val data: ServerCheckData?
)
