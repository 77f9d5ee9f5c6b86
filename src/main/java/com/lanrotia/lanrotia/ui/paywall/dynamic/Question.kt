/*
 * A question with an id, its text and ordered options, converted from JSON or passed through a
 * Parcel. Each option writes itself after an option count, and Option.CREATOR is called once per
 * counted entry on the way back. Both directions therefore share one layout: id, text, count, then
 * the options.
 */
package com.lanrotia.lanrotia.ui.paywall.dynamic

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONArray
import org.json.JSONObject

data class Question(
    val id: Int,
    val questionText: String,
    val options: List<Option>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(questionText)
        parcel.writeInt(options.size)
        for (option in options) {
            option.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Question> {
            // Reads must follow the write order exactly, because a mismatch would shift every
            // later field, including those of the following questions in ModalEventData.
            override fun createFromParcel(parcel: Parcel): Question {
                val id = parcel.readInt()
                val questionText = parcel.readString()!!
                val size = parcel.readInt()
                val options = ArrayList<Option>(size)
                for (i in 0 until size) {
                    options.add(Option.CREATOR.createFromParcel(parcel))
                }
                return Question(id, questionText, options)
            }

            override fun newArray(size: Int): Array<Question?> {
                return arrayOfNulls(size)
            }
        }
        fun fromJson(jsonObject: JSONObject): Question {
            // The text comes from the "question_text" key, and an absent options array gives an
            // empty list. A non-object element makes getJSONObject throw.
            val options = jsonObject.optJSONArray("options") ?: JSONArray()
            return Question(
                id = jsonObject.optInt("id"),
                questionText = jsonObject.optString("question_text"),
                options = buildList(options.length()) {
                    for (i in 0 until options.length()) {
                        add(Option.fromJson(options.getJSONObject(i)))
                    }
                }
            )
        }
    }
}
