/*
 * Measures the display frame rate from Choreographer frame callbacks, and each callback posts
 * itself again until stop removes it. After each reset, the first frame only records the start
 * time and later frames raise the count. Reading fps divides the count by the elapsed time and
 * then resets both, so each read covers the time since the previous read.
 */
package app.media

import android.os.SystemClock
import android.view.Choreographer
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong

object FrameRateMonitor : Choreographer.FrameCallback {
   private val mChoreographer: Choreographer = Choreographer.getInstance()
   private val frameStartMillis = AtomicLong(0)
   private val frameCount = AtomicInteger()

   fun start() {
      mChoreographer.postFrameCallback(this)
   }

   fun stop() {
      frameStartMillis.set(0)
      frameCount.set(0)
      mChoreographer.removeFrameCallback(this)
   }

   val fps: Int
      get() {
         val startMillis = frameStartMillis.get()
         val count = frameCount.get().toLong()
         if (startMillis == 0L || count == 0L) return 0
         // For example, 60 frames counted over 1000 ms gives 1000 * 60 / 1000 = 60.
         val fps = 1000f * count / (SystemClock.uptimeMillis() - startMillis)
         frameStartMillis.set(0)
         frameCount.set(0)
         return fps.toInt()
      }

   override fun doFrame(frameTimeNanos: Long) {
      if (frameStartMillis.get() == 0L) {
         frameStartMillis.set(SystemClock.uptimeMillis())
      } else {
         frameCount.incrementAndGet()
      }
      mChoreographer.postFrameCallback(this)
   }
}
