/*
 * One holiday date with its store and pharmacy hours, kept Java-Serializable.
 */
package com.eldenex.entity.store

import java.io.Serializable

class StoreHolidayHours : Serializable {
    @JvmField
    var storeHours: String?=null
    @JvmField
    var pharmacyHours: String?=null
    @JvmField
    var holidayDate: String?=null
}
