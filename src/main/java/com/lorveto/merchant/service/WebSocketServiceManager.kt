/*
 * Keeps one shared binding to WebSocketMessageService and routes message listeners to it.
 * Listeners added before the bind completes wait in a queue and are handed over in
 * onServiceConnected. Later listeners go straight to the service. unbind also stops the service
 * and drops queued listeners.
 */
package com.lorveto.merchant.service

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import java.util.concurrent.CopyOnWriteArraySet

class WebSocketServiceManager private constructor() {
    var service: WebSocketMessageService? = null
        private set

    // Listeners added before the service is connected; handed over once it binds
    private val pendingListeners = CopyOnWriteArraySet<WebSocketMessageListener>()
    private var serviceIntent: Intent? = null

    private val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
            // The cast expects the service to return a WebSocketBinder.
            val webSocketBinder = binder as WebSocketMessageService.WebSocketBinder
            service = webSocketBinder.getWebSocketService()
            pendingListeners.forEach { service?.addMessageListener(it) }
            pendingListeners.clear()
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            // Listeners already handed to the service are not re-queued here.
            service = null
        }
    }

    fun bind(context: Context) {
        val intent = Intent(context, WebSocketMessageService::class.java)
        context.bindService(intent, connection, Context.BIND_AUTO_CREATE)
        // The intent is kept so unbind can stop the same service that bind started.
        serviceIntent = intent
    }

    fun unbind(context: Context) {
        context.unbindService(connection)
        context.stopService(serviceIntent)
        service = null
        pendingListeners.clear()
    }

    fun addListener(listener: WebSocketMessageListener) {
        if (service != null) {
            service!!.addMessageListener(listener)
        } else {
            pendingListeners.add(listener)
        }
    }

    fun removeListener(listener: WebSocketMessageListener) {
        service?.removeMessageListener(listener)
        // Removing from both places covers a listener whether or not it was handed over yet.
        pendingListeners.remove(listener)
    }

    companion object {
        @JvmStatic
        val instance: WebSocketServiceManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            WebSocketServiceManager()
        }
    }
}
