package api.response

/** The services' standard response (Data, Status, ErrCde, ErrMsg): the class [GenericResponse], under the name the services declare. */
typealias EldeNexResponse<T> = GenericResponse<T>
