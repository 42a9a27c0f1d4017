/*
 * Three int constants, 0, 1 and 2, held in a final class that has no instance state.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorLogin;

import java.io.Serializable;

public final class LoginTypes implements Serializable {
   public static final int LOGIN_TYPE_0 = 0;
   public static final int LOGIN_TYPE_1 = 1;
   public static final int LOGIN_TYPE_2 = 2;
}
