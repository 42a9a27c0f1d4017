/*
 * Carries an int scene and a string id as a JCE struct. readFrom and writeTo both place scene at
 * tag 0 and id at tag 1.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorShareDoc;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetAssistantShareDocReq extends JceStruct {
    static int cache_scene = 0;
    public String id = "";
    public int scene = 0;

    public SGetAssistantShareDocReq() {
    }

    public void readFrom(JceInputStream input) {
        // Passing the current scene as the default means an absent tag 0 leaves scene unchanged.
        this.scene = input.read(this.scene, 0, false);
        this.id = input.readString(1, false);
    }

    public void writeTo(JceOutputStream output) {
        output.write(this.scene, 0);
        String id = this.id;
        // A null id is left out of the output, so tag 1 is simply absent from the encoded bytes.
        if (id != null) {
            output.write(id, 1);
        }
    }

    public SGetAssistantShareDocReq(int scene, String id) {
        this.scene = scene;
        this.id = id;
    }
}
