package com.tencent.liveassistant.data.config;

import java.io.Serializable;

/**
 * Base of the entries the global config handlers keep; an entry is stored in its section's file
 * by Java serialization, so it must stay serializable.
 */
public abstract class ConfigEntry implements Serializable {

    private static final long serialVersionUID = 1L;
}
