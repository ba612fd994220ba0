/*
 * Holds the titles, instruction, button text, action, phone number and resend flag for one step of
 * an SMS verification flow. It implements Parcelable so Android can pass a step between
 * components, and CREATOR rebuilds each instance through the Parcel constructor.
 */
package com.mitevel.mitevel.Models.SMSVerification

import android.os.Parcel
import android.os.Parcelable

class SMSVerificationStep() : Parcelable {
    var title: String? = ""
    var instruction: String? = ""
    var resendCodeApplicable: Boolean = false
    var buttonText: String? = ""
    var action: String? = ""
    var phoneNumber: String? = ""

    /**
     * Reads fields in the same order that writeToParcel writes them; changing the order on only
     * one side shifts every later read.
     */
    constructor(parcel: Parcel) : this() {
        title = parcel.readString()
        instruction = parcel.readString()
        // writeToParcel stores the flag as byte 1 or 0, so any nonzero byte reads back as true.
        resendCodeApplicable = parcel.readByte() != 0.toByte()
        buttonText = parcel.readString()
        action = parcel.readString()
        phoneNumber = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(instruction)
        parcel.writeByte(if (resendCodeApplicable) 1 else 0)
        parcel.writeString(buttonText)
        parcel.writeString(action)
        parcel.writeString(phoneNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SMSVerificationStep> {
        override fun createFromParcel(parcel: Parcel): SMSVerificationStep {
            return SMSVerificationStep(parcel)
        }

        override fun newArray(size: Int): Array<SMSVerificationStep?> {
            return arrayOfNulls(size)
        }
    }
}
