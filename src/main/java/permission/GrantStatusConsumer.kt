/*
 * Turns a GrantStatus into the string code the callback expects: "0" for GRANTED and "-1" for
 * anything else.
 */
package permission

import app.functional.ValueConsumer

class GrantStatusConsumer(val function: (String) -> Unit) : ValueConsumer<GrantStatus> {
    override fun accept(grantStatus: GrantStatus) {
        if (grantStatus == GrantStatus.GRANTED) {
            function.invoke("0")
        } else {
            function.invoke("-1")
        }
    }
}
