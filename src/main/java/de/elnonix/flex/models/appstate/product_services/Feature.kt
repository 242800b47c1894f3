/*
 * Wraps a feature id string in a parcelable inline class, predefining known feature ids and a
 * display blacklist.
 */
package de.elnonix.flex.models.appstate.product_services

import android.os.Parcelable

import kotlin.jvm.JvmInline

import kotlinx.parcelize.Parcelize

@Parcelize
@JvmInline
value class Feature(val id: String) : Parcelable {

    companion object {
        val voiceFlat = Feature("VoiceFlat")
        val smsFlat = Feature("SMSFlat")
        val highSpeed = Feature("HighSpeed")
        val unlimitedData = Feature("UnlimitedData")
        val euRoaming = Feature("EURoaming")
        val dailyTerminable = Feature("DailyTerminable")

        /**
         * Contains Label entries rather than Feature values, so membership checks need a Label.
         */
        val displayBlackList = setOf(Label.pause, Label.simLock)
    }
}
