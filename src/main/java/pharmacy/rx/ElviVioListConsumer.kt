/*
 * Replaces the repository's histories with a mutable copy of each emitted item, which is cast to a
 * list of ElviVio.
 */
package pharmacy.rx

import com.eldenex.core.pharmacy.model.ElviVio
import io.reactivex.rxjava3.functions.Consumer
import java.util.ArrayList

internal class ElviVioListConsumer<T : Any>(
    val repository: RxPrescriptionRepository
) : Consumer<T> {
    override fun accept(rxHistories: T) {
        repository.histories = ArrayList()
        repository.histories = (rxHistories as List<ElviVio>).toMutableList()
    }
}
