package app.barcode.scanner

import com.google.android.gms.vision.barcode.Barcode
import app.core.DebugLog
import detection.ItemTracker
import detection.MultiTrackerProcessor
import events.EventSubject

/**
 * Factory for creating a tracker for each new barcode.  The multi-processor uses this
 * factory to create barcode trackers as needed -- one for each barcode.
 */
internal class BarcodeTrackerFactory
    (
    private val subject: EventSubject<Barcode>) : MultiTrackerProcessor.TrackerFactory<Barcode> {
    // One factory serves every tracker, and all trackers share its event subject.
    private val logger = DebugLog()
    override fun createTracker(barcode: Barcode): BarcodeTracker {
        logger.println("creating new tracker for barcode" + barcode.z)
        return BarcodeTracker()
    }

    /**
     * Barcode tracker that counts the detections of a barcode and emits it once
     * it has been detected three times.
     */
    inner class BarcodeTracker : ItemTracker<Barcode>() {
        // Number of times this particular barcode was detected.
        private var detectionCount = 0
        /**
         * Counts the first sighting as one detection.
         */
        fun onNewItem2(id: Int, item: Any?) {
            val barcode = item as Barcode?
            detectionCount++
            logger.println("onNewItem() " + id + " barcode " + barcode!!.z + " detected " + detectionCount)
        }

        override fun onUpdate2(item: Any?) {
            val barcode = item as Barcode?
            logger.println("onUpdate() : " + barcode!!.z + " detected " + (detectionCount + 1))
            // Fire off a barcode
            if (++detectionCount == 3) {
                subject.onNext(barcode)
            }
        }

        override fun onMissing2() {
            // Each missing frame lowers the count, so a barcode that flickers needs more updates
            // before it emits.
            detectionCount--
            logger.println("onMissing() : detected " + detectionCount)
        }

        override fun onDone2() {
            // Resets the count when tracking ends for this barcode.
            detectionCount = 0
            logger.println("onDone() : detected 0")
        }
    }
}
