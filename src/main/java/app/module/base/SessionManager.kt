package app.module.base

/**
 * The session manager that SignUpActivity declares (`sessionManager`). No code sets or calls it, so it
 * has no members.
 */
class SessionManager
