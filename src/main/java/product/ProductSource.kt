package product

import data.repository.ApiService

/** Products read through the API service (the cart GraphQL client), as the app's graph builds it. */
class ProductSource(val apiService: ApiService)
