package app.cart.interactor

import java.text.DecimalFormat

/** An amount as analytics reports it: always two fraction digits, e.g. 2f gives "2.00". */
internal fun Float.formatFloatTwoDecimals(): String = DecimalFormat("0.00").format(this)
