package scope

/**
 * The authentication module of the app's graph: the authentication service, repositories, interceptor and authenticator are made for it (galrira.AuthModule, galrira.ServiceModule, app.config2.SessionModule).
 */
class ModuleScope
