/*
 * Keeps rating-prompt state in a preferences DataStore. setRatingPreferences compares the stored
 * version with "12.9.0", zeroes the rating counter when the stored version is lower, leaves the
 * result in the shared updateRequired flag and then stores "12.9.0". setRatingCounter advances
 * that counter and sends a local rating broadcast when it wraps.
 */
package app.profile

import android.app.Application
import android.content.Intent
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.datastore.getValue
import app.datastore.setValue

 class RatingPreferences(private val application: Application, private val dataStore: DataStore<Preferences>) {
     /**
      * Compares the stored app version with the current one, resets the rating counter
      * when the stored version is older and then stores the current version.
      */
     suspend fun setRatingPreferences(){
         val previousAppVersion = dataStore.getValue(stringPreferencesKey("AppVersion"))

            if(previousAppVersion != null && previousAppVersion != "1209006"){
                // Every character that is not a digit or dot becomes a space, and only the first
                // token is kept, so "12.8.1-beta" yields "12.8.1" and an empty stored value yields
                // "".
                val transformerFunction = previousAppVersion.replace("[^\\d.]".toRegex(), " ").trim().split(" ")[0]
                val latestAppVersion = "12.9.0".replace("[^\\d.]".toRegex(), " ").trim().split(" ")[0]
                val currentVersionSplit =  transformerFunction.split(".")
                val latestVersionSplit = latestAppVersion.split(".")
                var resetCounter = false

                val loopPreviousVal = currentVersionSplit.count()
                val loopLatestVal = latestVersionSplit.count()

                val loopVal = if(loopPreviousVal < loopLatestVal){
                    loopPreviousVal
                } else { loopLatestVal }

                for(i in 0 until loopVal){
                    try {
                        val currentVal = currentVersionSplit[i].toInt()
                        val latestVal = latestVersionSplit[i].toInt()


                        // Example with stored "12.8.1": index 0 has 12 == 12 and the loop goes on,
                        // then index 1 has 8 < 9, so the counter is reset. A higher part, as in
                        // "12.10.0", stops the loop without a reset.
                        if (currentVal < latestVal) {
                            updateRequired = true
                            resetCounter = true
                        } else if (currentVal > latestVal) {
                            updateRequired = true
                            resetCounter = false
                        } else if (currentVal == latestVal) {
                            // An equal part stops the loop only at the second-to-last compared
                            // index with at least three parts, so "12.9.5" stops at index 1 and
                            // its last part is never compared.
                            updateRequired = loopVal > 2 && i == loopVal -2
                        }

                    }catch (e: NumberFormatException){
                        // A part that is not an integer, such as "" from an empty stored value,
                        // ends the loop without a reset.
                        updateRequired = true
                    }
                    if (updateRequired!!) {
                        break
                    }
                }

                if(resetCounter){
                    dataStore.setValue(intPreferencesKey("RatingCounter"), 0)
                }
            }

            // Also runs when nothing was stored, so a first run records the version without
            // touching the counter.
            dataStore.setValue(stringPreferencesKey("AppVersion"), "12.9.0")
     }

     /**
      * Increments the rating counter; once it reaches 6 a rating broadcast is sent
      * and the counter starts over.
      */
     suspend fun setRatingCounter(){
         val retriveCurentRatingVal = dataStore.getValue(intPreferencesKey("RatingCounter"))
         if (retriveCurentRatingVal != null) {
             dataStore.setValue(
                 intPreferencesKey("RatingCounter"),
                 retriveCurentRatingVal + 1
             )
         }
         if (retriveCurentRatingVal != null) {
             // The check uses the value read before the increment, so a stored 6 sends the
             // broadcast and the 7 just written becomes 0. A missing counter is never created
             // here.
             if(retriveCurentRatingVal == 6) {
                 val intent = Intent("ACTION_RATING")
                 intent.putExtra("appupdate", 120)
                 LocalBroadcastManager.getInstance(application).sendBroadcast(intent)
                 dataStore.setValue(intPreferencesKey("RatingCounter"), 0)
             }
         }
     }

    suspend fun resetFluCount(){
        dataStore.setValue(intPreferencesKey("Flucount"), 0)
    }

     companion object {
         /**
          * Shared by all instances and null until setRatingPreferences runs a comparison.
          */
         var updateRequired: Boolean? = null
     }

 }
