/*
 * Pairs a username with a password as a value object. Equality needs both strings to match, and
 * the hash is 31 times the username hash plus the password hash.
 */
package account.auth

class Credentials(val username: String, val password: String) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Credentials) return false

        if (username != other.username) return false
        if (password != other.password) return false

        return true
    }

    override fun hashCode(): Int {
        var result = username.hashCode()
        result = 31 * result + password.hashCode()
        return result
    }

    override fun toString(): String {
        return "Credentials(username=$username, password=$password)"
    }

}
