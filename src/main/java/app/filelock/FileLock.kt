package app.filelock

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.channels.FileChannel
import java.util.HashMap
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

/**
 * A cross-process lock.  The lock is based on a file lock.  It can be used in single or multi-
 * process environments. Threads within this process are serialized through a lock shared by
 * all instances with the same name.
 *
 * @param name The name of the FileLock. This is used as the file name if a file is created.
 * @param lockDir The directory that the lock file should be created in, or null if no lock file
 *   can be created.
 * @param useFileLock Whether this lock is meant to be used with a lock file; each call to
 *   [acquireLock] decides on its own whether the file lock is taken.
 */
internal class FileLock(name: String, lockDir: File?, private val useFileLock: Boolean) {
    private val lockFile: File? = lockDir?.let { File(it, "$name.lck") }
    /**
     * One ReentrantLock per name for the whole process, so instances sharing a name exclude each
     * other's threads.
     */
    private val threadLock: Lock = synchronized(LOCKS) {
        LOCKS.getOrPut(name) { ReentrantLock() }
    }
    private var channel: FileChannel? = null

    /**
     * Acquire the lock. This always locks out all other threads within this process using
     * [threadLock]; if [withFileLock] is true, it also tries to acquire a file lock.
     */
    internal fun acquireLock(withFileLock: Boolean) {
        // Taken before the file lock and kept even if the file lock fails; every acquireLock needs
        // a matching releaseLock.
        threadLock.lock()
        if (withFileLock) {
            try {
                if (lockFile == null) {
                    throw IOException("No lock directory was provided.")
                }
                lockFile.parentFile?.mkdirs()
                val lockChannel = FileOutputStream(lockFile).channel
                // Blocks until no other process holds a lock on this file. Only the lock matters;
                // the file's content is never read.
                lockChannel.lock()
                channel = lockChannel
            } catch (e: IOException) {
                // Any I/O failure leaves only the thread lock held and is not reported to the
                // caller.
                channel = null
            }
        }
    }

    /**
     * Release the internal lock and release the file lock if we acquired it.
     */
    internal fun releaseLock() {
        try {
            // Closing the channel also releases its file lock.
            channel?.close()
        } catch (ex: IOException) {
            // nop
        }
        // Released last, so no other thread here proceeds while this instance's file lock is still
        // held.
        threadLock.unlock()
    }

    companion object {
        private val LOCKS = HashMap<String, Lock>()
    }
}
