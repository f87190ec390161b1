/*
 * Holds one database choice: its name, description, nullable package type and access key.
 */
package unnamed

data class DatabaseOption(
    val db_name: String,
    val description: String,
    val package_type: String?,
    val access_key: String
)
