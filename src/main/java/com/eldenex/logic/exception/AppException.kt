package com.eldenex.logic.exception

/** An error of the app's own checks; [errorType] tells its kind (2: a barcode that is no prescription label). */
class AppException(message: String) : Exception(message) {
    var errorType: Int = 0
}
