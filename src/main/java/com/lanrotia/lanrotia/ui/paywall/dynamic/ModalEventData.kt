/*
 * Holds an ordered list of questions and converts it to and from JSON and a Parcel. Both paths
 * hand each element to Question, so the per-question format is defined there. In the Parcel, a
 * question count comes first and then each question in order, and createFromParcel must read in
 * exactly the order writeToParcel wrote.
 */
package com.lanrotia.lanrotia.ui.paywall.dynamic

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONArray
import org.json.JSONObject

data class ModalEventData(
    val questions: List<Question>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count goes first so the reader knows how many questions to read back.
        parcel.writeInt(questions.size)
        for (question in questions) {
            question.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ModalEventData> {
            override fun createFromParcel(parcel: Parcel): ModalEventData {
                val size = parcel.readInt()
                val questions = ArrayList<Question>(size)
                for (i in 0 until size) {
                    questions.add(Question.CREATOR.createFromParcel(parcel))
                }
                return ModalEventData(questions)
            }

            override fun newArray(size: Int): Array<ModalEventData?> {
                return arrayOfNulls(size)
            }
        }
        fun fromJson(jsonObject: JSONObject): ModalEventData {
            // If the "questions" key is missing or is not an array, the result is an empty list
            // rather than a failure.
            val questions = jsonObject.optJSONArray("questions") ?: JSONArray()
            return ModalEventData(
                questions = buildList(questions.length()) {
                    for (i in 0 until questions.length()) {
                        add(Question.fromJson(questions.getJSONObject(i)))
                    }
                }
            )
        }
    }
}
