/*
 * Carries a user name, a database count and a list of database options.
 */
package unnamed

data class ServerCheckData(
    val user: String,
    val total_db: Int,
    val databases: List<DatabaseOption>
)
