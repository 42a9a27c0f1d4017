/*
 * A keepalive request built from five nested JCE structs: edition, identity, position, reference
 * and params, at tags 0 to 4. writeTo writes each non-null member under its tag, and readFrom
 * decodes each tag using a prototype instance created in the static block. A default-constructed
 * request has every member null, so it serializes with no fields at all until callers fill it in.
 */
package com.tencent.jaltalor.component.websocket.protocol.JaltalorDC;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SDCKeepaliveReq extends JceStruct
{

    public SDCKeepaliveReq()
    {
        edition = null;
        identity = null;
        position = null;
        refer = null;
        params = null;
    }

    @Override
    public void readFrom(JceInputStream input)
    {
        // Each cached instance tells the reader which struct class to build for its tag, and the
        // result is cast back to the field's type.
        edition = (SEndPointEdition)input.read(cache_edition, 0, false);
        identity = (SEndPointIdentity)input.read(cache_identity, 1, false);
        position = (SEndPointPosition)input.read(cache_position, 2, false);
        refer = (SEndPointReference)input.read(cache_refer, 3, false);
        params = (SEndPointParams)input.read(cache_params, 4, false);
    }

    @Override
    public void writeTo(JceOutputStream output)
    {
        if(edition != null){
            output.write(edition, 0);
        }
        if(identity != null){
            output.write(identity, 1);
        }
        if(position != null){
            output.write(position, 2);
        }
        if(refer != null){
            output.write(refer, 3);
        }
        if(params != null){
            output.write(params, 4);
        }
    }

    /**
     * Members are kept by reference, so later changes to the passed structs show up in the next
     * writeTo.
     */
    public SDCKeepaliveReq(SEndPointEdition endPointEdition, SEndPointIdentity endPointIdentity, SEndPointPosition endPointPosition, SEndPointReference endPointReference, SEndPointParams endPointParams)
    {
        edition = null;
        identity = null;
        position = null;
        refer = null;
        params = null;
        edition = endPointEdition;
        identity = endPointIdentity;
        position = endPointPosition;
        refer = endPointReference;
        params = endPointParams;
    }

    public SEndPointEdition edition;
    public SEndPointIdentity identity;
    public SEndPointPosition position;
    public SEndPointReference refer;
    public SEndPointParams params;
    static SEndPointEdition cache_edition;
    static SEndPointIdentity cache_identity;
    static SEndPointPosition cache_position;
    static SEndPointReference cache_refer;
    static SEndPointParams cache_params;

    static 
    {
        // The prototypes are created once at class load and are shared by the readFrom calls of
        // every instance.
        cache_edition = new SEndPointEdition();
        cache_identity = new SEndPointIdentity();
        cache_position = new SEndPointPosition();
        cache_refer = new SEndPointReference();
        cache_params = new SEndPointParams();
    }
}
