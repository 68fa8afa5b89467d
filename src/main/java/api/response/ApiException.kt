/*
 * Error for a failed response; a null message or code prints as "null".
 */
package api.response

class ApiException(
    val errorMessageDetail: Map<String, List<String>>? = null,
    val errorCode: String? = null,
    val errorMessage: String? = null
) : Exception(errorMessage + " ( Error Code - " + errorCode + ")")
