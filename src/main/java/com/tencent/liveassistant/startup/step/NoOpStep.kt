/*
 * Startup step that does nothing and always reports success.
 */
package com.tencent.liveassistant.startup.step

class NoOpStep : Step() {

    override fun doStep(): Boolean {
        return true
    }

}
