/*
 * Shows Play's in-app review through reflection. createReviewManager loads ReviewManagerFactory by
 * name and builds a manager, and callMethod invokes requestReviewFlow and then launchReviewFlow on
 * it by name and argument count. The two calls are chained through Task completion listeners.
 * reviewInProgress is set before the first listener and cleared on every path that ends the flow,
 * so overlapping initReview calls are dropped.
 */
package com.lanrotia.lanrotia.ui.main

import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.lifecycle.ViewModel
import com.google.android.gms.tasks.Task

/**
 * Holds the main activity's in-app review prompt. MainActivity calls initReview after a call has
 * been rated.
 *
 * The review goes through Google Play's in-app review API (com.google.android.play:review). That
 * library is looked up at run time, so this class also builds without it; when it is missing, or
 * Play cannot show the review (no Play Store, quota used up), nothing is shown and nothing fails.
 * Play decides by itself whether the card really appears, so calling this often is harmless.
 */
class MainViewModel : ViewModel() {

    /** True while a review request is on its way, so a second call does not start another one. */
    private var reviewInProgress = false

    /**
     * Asks Play for a review flow and, when it is granted, shows it over the activity. Must be
     * called on the main thread; the Play tasks answer on the main thread too.
     */
    fun initReview(activity: Activity) {
        // A finishing or destroyed activity cannot host the review sheet, so nothing is requested.
        if (reviewInProgress || activity.isFinishing || activity.isDestroyed) return
        val manager = createReviewManager(activity) ?: return
        // When no manager or task can be obtained, the call ends without setting the flag, so a
        // later call can try again.
        val request = callMethod(manager, "requestReviewFlow") as? Task<*> ?: return
        // The flag is set only once a task exists, so every path that sets it is followed by a
        // listener that clears it.
        reviewInProgress = true
        request.addOnCompleteListener { task ->
            val reviewInfo = if (task.isSuccessful) task.result else null
            // The activity is checked again because it may have closed while Play was answering.
            if (reviewInfo == null || activity.isFinishing || activity.isDestroyed) {
                reviewInProgress = false
                return@addOnCompleteListener
            }
            // launchReviewFlow takes the activity and the ReviewInfo, two arguments, which is how
            // callMethod finds it.
            val launch = callMethod(manager, "launchReviewFlow", activity, reviewInfo) as? Task<*>
            if (launch == null) {
                reviewInProgress = false
            } else {
                // The launch task completes when the flow is over, whether or not the user rated.
                launch.addOnCompleteListener { reviewInProgress = false }
            }
        }
    }

    /** ReviewManagerFactory.create(context), or null when the review library is not in the app. */
    private fun createReviewManager(context: Context): Any? {
        return try {
            val factory = Class.forName(REVIEW_MANAGER_FACTORY)
            // create is a static method, hence the null receiver passed to invoke.
            factory.getMethod("create", Context::class.java).invoke(null, context)
        } catch (e: ClassNotFoundException) {
            Log.i(TAG, "In-app review is not available in this build")
            null
        } catch (e: Exception) {
            Log.e(TAG, "Could not create the review manager", e)
            null
        }
    }

    /**
     * Calls the public method with this name and argument count on target; the review manager's
     * methods are not overloaded, so the name and count identify them. Null when it fails.
     */
    private fun callMethod(target: Any, name: String, vararg args: Any): Any? {
        return try {
            // javaClass.methods lists public methods, inherited ones included; the first with a
            // matching name and parameter count is taken.
            val method = target.javaClass.methods.firstOrNull {
                it.name == name && it.parameterTypes.size == args.size
            } ?: return null
            method.invoke(target, *args)
        } catch (e: Exception) {
            Log.e(TAG, "In-app review call $name failed", e)
            null
        }
    }

    private companion object {
        const val TAG = "MainViewModel"
        const val REVIEW_MANAGER_FACTORY =
            "com.google.android.play.core.review.ReviewManagerFactory"
    }
}
