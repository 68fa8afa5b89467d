/*
 * A one-step coroutine body that calls uf.r_2.L with the captured node and resumes at most once if
 * that call suspends. invoke builds a fresh instance through create and then runs invokeSuspend,
 * where label 0 means first entry and 1 means resumed; any other label throws.
 */
package app.ui5

@Suppress("UNCHECKED_CAST")
@dz.e_2(c = "androidx.compose.foundation.FocusableNode\$onFocusEvent\$1", f = "Focusable.kt", l = [224], m = "invokeSuspend")
class FocusEventSuspendLambda(
    val node: c1.w0_2,
    completion: bz.d_2<in FocusEventSuspendLambda>?
) : dz.i(2, completion as bz.d_2<Any?>?), kz.p_2<wz.b0_2, bz.d_2<*>, Any?> {
    var label: Int = 0

    override fun create(value: Any?, completion: bz.d_2<*>): bz.d_2<wy.c0_2> {
        return FocusEventSuspendLambda(node, completion as bz.d_2<in FocusEventSuspendLambda>) as bz.d_2<wy.c0_2>
    }

    override fun invoke(scope: wz.b0_2, completion: bz.d_2<*>): Any? {
        return (create(scope, completion) as FocusEventSuspendLambda).invokeSuspend(wy.c0_2.a)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = cz.a_2.COROUTINE_SUSPENDED
        val currentLabel = this.label
        if (currentLabel != 0) {
            if (currentLabel != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            wy.n_2.b(result)
        } else {
            wy.n_2.b(result)
            // The label is set before the call so that a later resume takes the label-1 branch and
            // finishes with wy.c0_2.a.
            this.label = 1
            // Brings the focused node into view; may suspend.
            if (uf.r_2.L(node, null, this) === suspended) {
                return suspended
            }
        }
        return wy.c0_2.a
    }
}
