/*
 * Basic user data with ids, nickname, avatar URL and role, filled from JSON (nick_name via
 * @SerializedName) and persisted by Java externalization.
 */
package com.tencent.liveassistant.account;

import com.google.gson.annotations.SerializedName;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public class UserProfile implements Externalizable {
	

	/** 用户角色：主播 */
	public static final int USER_ROLE_ANCHOR = 1020;

    public long uid;

    public long uin;
	
	/** 用户昵称 */
	@SerializedName("nick_name")
    public String nickName;
	
	/** 用户头像的url */
    public String header;
    
    /** 用户角色 @see {@link #USER_ROLE_ANCHOR} */
    public int role;

    /**
     * Must read the fields in the same order and boxed types that writeExternal writes them;
     * reordering either side breaks earlier saved data. Externalizable also needs the implicit
     * public no-arg constructor.
     */
    @Override
    public void readExternal(ObjectInput input) throws IOException,
            ClassNotFoundException {
        this.uid = (Long) input.readObject();
        this.uin = (Long) input.readObject();
        this.nickName = (String) input.readObject();
        this.header = (String) input.readObject();
        this.role = (Integer) input.readObject();
    }

    @Override
    public void writeExternal(ObjectOutput output) throws IOException {
        // Primitives are autoboxed, so uid and uin are stored as Long and role as Integer,
        // matching the casts in readExternal.
        output.writeObject(this.uid);
        output.writeObject(this.uin);
        output.writeObject(this.nickName);
        output.writeObject(this.header);
        output.writeObject(this.role);
    }
    
}
