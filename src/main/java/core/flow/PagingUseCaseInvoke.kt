package core.flow

import androidx.paging.PagingData
import core.usecase.PagingUseCase
import core.usecase.execute
import kotlinx.coroutines.flow.Flow

/** Starts a fresh pager over a use case that takes no input. */
operator fun <R : Any> PagingUseCase<Unit, R>.invoke(): Flow<PagingData<R>> = execute(Unit)

/** Starts a fresh pager over a use case for the given input. */
operator fun <T : Any, R : Any> PagingUseCase<T, R>.invoke(input: T): Flow<PagingData<R>> = execute(input)
