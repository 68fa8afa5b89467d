package app.barcode.scanner

import com.google.android.gms.vision.barcode.Barcode
import app.core.DebugLog
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.MultiProcessor
import com.google.android.gms.vision.Tracker
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Factory for creating a tracker for each new barcode.  The multi-processor uses this
 * factory to create barcode trackers as needed -- one for each barcode.
 */
internal class BarcodeTrackerFactory
    (
    private val subject: PublishSubject<Barcode>) : MultiProcessor.Factory<Barcode> {
    // One factory serves every tracker, and all trackers share its event subject.
    private val logger = DebugLog
    override fun create(barcode: Barcode): BarcodeTracker {
        logger.println("creating new tracker for barcode" + barcode.rawValue)
        return BarcodeTracker()
    }

    /**
     * Barcode tracker that counts the detections of a barcode and emits it once
     * it has been detected three times.
     */
    inner class BarcodeTracker : Tracker<Barcode>() {
        // Number of times this particular barcode was detected.
        private var detectionCount = 0
        /**
         * Counts the first sighting as one detection.
         */
        override fun onNewItem(id: Int, item: Barcode) {
            val barcode = item as Barcode?
            detectionCount++
            logger.println("onNewItem() " + id + " barcode " + barcode!!.rawValue + " detected " + detectionCount)
        }

        override fun onUpdate(detections: Detector.Detections<Barcode>, item: Barcode) {
            val barcode = item as Barcode?
            logger.println("onUpdate() : " + barcode!!.rawValue + " detected " + (detectionCount + 1))
            // Fire off a barcode
            if (++detectionCount == 3) {
                subject.onNext(barcode)
            }
        }

        override fun onMissing(detections: Detector.Detections<Barcode>) {
            // Each missing frame lowers the count, so a barcode that flickers needs more updates
            // before it emits.
            // Once it has emitted the count is not lowered, so the same barcode is not emitted again.
            if (detectionCount < 3)
                detectionCount--
            logger.println("onMissing() : detected " + detectionCount)
        }

        override fun onDone() {
            // Resets the count when tracking ends for this barcode.
            detectionCount = 0
            logger.println("onDone() : detected 0")
        }
    }
}
