package unnamed

/**
 * Model generik untuk menangani respons berisi status dan pesan
 */
data class GenericResponse(
    val status: String,
    val message: String
)
