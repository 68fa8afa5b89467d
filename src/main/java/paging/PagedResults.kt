package paging

import androidx.paging.PagingData

/** The paged results a use case's pager flow emits. */
typealias PagedResults<T> = PagingData<T>
