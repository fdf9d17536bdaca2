// Stand-in for GSYVideoPlayer's exo2 module (tv.danmaku.ijk.media.exo2), not served: the ExoPlayer-based
// engine, a plain stand-in with no playback of its own.
package tv.danmaku.ijk.media.exo2

import com.shuyu.gsyvideoplayer.player.IPlayerManager

class Exo2PlayerManager : IPlayerManager
