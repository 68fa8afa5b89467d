package com.eldenex.entity.response

import com.eldenex.entity.ResponseWrapper

/** The services' response envelope; the same class as [ResponseWrapper], under the name the REST callers use. */
typealias RAResponseWrapper<T> = ResponseWrapper<T>
