/*
 * Models a list of posts with a header and turns each post's ISO-8601 created_at into a
 * relative-time label. toTimeAgo calls createdAtLong to parse the timestamp into epoch
 * milliseconds and currentDate for the device clock. It then converts the gap to seconds and picks
 * a bucket using the SECOND to YEAR constants, which count seconds. Most labels come from string
 * resources through App.mContext, so that context must be usable whenever toTimeAgo runs.
 */
package com.lanrotia.lanrotia.data.response

import com.lanrotia.lanrotia.App
import com.lanrotia.lanrotia.R

import java.time.Instant
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.Calendar
import java.util.concurrent.TimeUnit

class PostsResponse {
    var body: ArrayList<Post> = arrayListOf<Post>()
    var header: Header? = null

    class Post {
        var uuid: String? = null
        var id: Int? = null
        var content: String? = null
        var media_url: String? = null
        var media_type: String? = null
        var created_at: String? = null

        fun toTimeAgo(): String {
            val postTime = createdAtLong()
            val currentTime = currentDate()

            // A created_at that is missing or unparseable yields 0, so the post gets an empty
            // label.
            if (createdAtLong()< 1) {
                return ""
            }

            // The millisecond gap becomes whole seconds to match the constants; for example, a
            // post 3,700,000 ms old gives diff 3700.
            val diff = (currentTime - postTime) / 1000

            if (diff < DAY) {
                if (diff < TimeUnit.DAYS.toMillis(1)) {
                    // For diff 3700, minutes is 61 % 60 = 1 and hours is 3700 / 3600 = 1.
                    val minutes: Long = diff / 60 % 60
                    val hours: Long = diff / 3600

                    // Within the first hour, gaps under 6 minutes show as now; for example, diff
                    // 300 gives minutes 5.
                    if (hours < 1) {
                        return if (minutes < 6) {
                            "now"
                        } else {
                            minutes.toString() + " " + App.mContext.getString(R.string.text_minutes_ago)
                        }
                    } else if (hours == 1L) {
                        return App.mContext.getString(R.string.text_one_hour_ago)
                    } else {
                        return hours.toString() + " " + App.mContext.getString(R.string.text_hours_ago)
                    }
                } else {
                    return "ff"
                }
            } else if (diff < 2 * DAY) {
                return App.mContext.getString(R.string.text_yesterday)
            } else if (diff < 30 * DAY) {
                // Integer division truncates, so diff 259,200 gives 259,200 / 86,400 = 3 days.
                return (diff / DAY).toString() + " " + App.mContext.getString(R.string.text_days_ago)
            } else if (diff < 2 * MONTH) {
                return App.mContext.getString(R.string.text_a_month_ago)
            } else if (diff < 12 * MONTH) {
                // MONTH is 2,592,000 seconds, so diff 7,776,000 shows as 3 followed by the
                // months-ago text.
                return (diff / MONTH).toString() + " " + App.mContext.getString(R.string.text_months_ago)
            } else if (diff < 2 * YEAR) {
                return App.mContext.getString(R.string.text_one_year_ago)
            } else {
                // YEAR is 12 thirty-day months (31,104,000 seconds), so a 365-day gap already
                // counts as more than one YEAR.
                return (diff / YEAR).toString() + " years ago"
            }
        }

        private val SECOND: Int = 1
        private val MINUTE: Int = 60 * SECOND
        private val HOUR: Int = 60 * MINUTE
        private val DAY: Int = 24 * HOUR
        private val MONTH: Int = 30 * DAY
        private val YEAR: Int = 12 * MONTH


        fun createdAtLong(): Long {
            val formatter =
                DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'")

            try {
                // Instant.parse takes ISO-8601 UTC text ending in Z; a null created_at returns 0
                // before any parsing.
                val instant = Instant.parse(created_at ?: return 0)
                return instant.toEpochMilli()

            } catch (e: DateTimeParseException) {
                // A parse failure is printed and falls through to 0, which toTimeAgo treats as
                // having no time.
                println("DateTimeParseException: ${e.message}")
            }

            return 0
        }

        fun currentDate() : Long {
            val calendar = Calendar.getInstance()
            // Wall-clock time in epoch milliseconds, the same base that createdAtLong returns.
            return calendar.getTimeInMillis()
        }

        var profile_photo_url: String? = null
        var user_name: String? = null
        var age: Int? = null
        var like_count: Int? = null
        var is_liked: Boolean? = null
        var is_followed: Boolean? = null

    }

    /**
     * Inside PostsResponse, the type of the header field resolves to this nested class.
     */
    class Header {
        var error: Error? = null

        class Error {
            /**
             * message is typed Any?, so a reader needs a type check before using it as text.
             */
            var message: Any? = null
        }

    }
}
