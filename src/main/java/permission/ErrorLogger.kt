/*
 * Shared error consumer for the permission streams; accept casts the value to Throwable and reads
 * its message.
 */
package permission

import app.functional.ValueConsumer

class ErrorLogger<T> private constructor(): ValueConsumer<T> {

  override fun accept(value: T?) {
      (value as Throwable).message
  }
  companion object {
      val instance: ErrorLogger<Throwable> by lazy { ErrorLogger() }
  }
}
