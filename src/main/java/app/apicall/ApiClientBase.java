/*
 * Subclass of ApiClient that adds no members of its own.
 */
package app.apicall;

import api.ApiClient;

public class ApiClientBase extends ApiClient {
}
