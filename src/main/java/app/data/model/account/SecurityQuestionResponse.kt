package app.data.model.account

/**
 * The body RAMobileServices.getSecurityQuestions is read into. No file reads a member of it, so it
 * declares none.
 */
class SecurityQuestionResponse
