package app.sessions

import java.util.UUID
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference to UUID.randomUUID exposed as a no-argument function; the shared RANDOM_UUID
 * instance returns a new random UUID on each call.
 */
class RandomUuidFunction(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
  FunctionReferenceImpl(arity, owner, name, signature, flags), Function0<Any?> {

  companion object {
    @JvmField
    val RANDOM_UUID = RandomUuidFunction(0, UUID::class.java, "randomUUID", "randomUUID()Ljava/util/UUID;", 0)
  }

  override operator fun invoke(): UUID = UUID.randomUUID()
}
