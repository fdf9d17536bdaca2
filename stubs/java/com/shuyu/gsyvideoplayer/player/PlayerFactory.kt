// Stand-in for GSYVideoPlayer's PlayerFactory (com.shuyu.gsyvideoplayer.player), not served: a video
// engine, so a plain stand-in that only records which player manager the app chose.
package com.shuyu.gsyvideoplayer.player

/** A video player engine. */
interface IPlayerManager

object PlayerFactory {
    private var chosenManager: Class<out IPlayerManager>? = null

    @JvmStatic
    fun setPlayManager(playManager: Class<out IPlayerManager>) {
        chosenManager = playManager
    }
}
