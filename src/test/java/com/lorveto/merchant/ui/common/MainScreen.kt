package com.lorveto.merchant.ui.common

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.therouter.TheRouter
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Opens the main screen as the splash does, with the host set to create a service on a bind as the
 * system does (the screen binds the chat service).
 */
fun openMainScreen(): ActivityController<MainActivity> {
    val app = RuntimeEnvironment.getApplication()
    // This is set before the activity is built, because the bind happens during setup.
    System.setProperty("robolectric.bindRealServices", "true")
    TheRouter.build("merchant/main").navigation(app)
    // The activity is built from the intent the router started, so it gets whatever the route put
    // on it.
    return Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup()
}

/** The shown text view under this one whose text is [text], or null. */
fun View.findText(text: String): TextView? = when {
    // Hidden text views are skipped, so text left in a dismissed view never matches.
    this is TextView && this.text.toString() == text && isShown -> this
    // Depth first: the first match in child order wins.
    this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findText(text) }
    else -> null
}

/** Taps the shown text [text] under this view where a user would: on the clickable view holding it. */
fun View.tapText(text: String) {
    var view: View = findText(text) ?: throw AssertionError("no \"$text\" shown")
    // The text view itself is tapped when it has a listener; otherwise the search climbs to the
    // nearest ancestor that does.
    while (!view.hasOnClickListeners()) view = view.parent as View
    view.performClick()
}

/** Whether [block] makes the app call System.exit (trapped, so the test JVM lives on). */
fun exitsTheApp(block: () -> Unit): Boolean {
    // A single instance is used so the identity check below tells this exit apart from any other
    // SecurityException.
    val exit = SecurityException("exit")
    @Suppress("DEPRECATION")
    System.setSecurityManager(object : SecurityManager() {
        // Every other permission is allowed, so only the exit is stopped.
        override fun checkPermission(perm: java.security.Permission) {}
        override fun checkExit(status: Int) = throw exit
    })
    try {
        val thrown = runCatching(block).exceptionOrNull()
        // The exit can surface wrapped in other exceptions, so the whole cause chain is searched.
        return generateSequence(thrown) { it.cause }.any { it === exit }
    } finally {
        // The manager is removed even when the block throws, so later tests can exit normally.
        @Suppress("DEPRECATION")
        System.setSecurityManager(null)
    }
}
