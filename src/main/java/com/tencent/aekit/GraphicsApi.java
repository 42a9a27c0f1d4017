/*
 * Names two graphics back ends, OpenGLES and Vulkan.
 */
package com.tencent.aekit;

public enum GraphicsApi {

    OpenGLES,

    Vulkan

}
