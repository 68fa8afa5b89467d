/*
 * Declares an empty class with no members, constructor arguments or behavior.
 */
package api.response

class ApiResponses
