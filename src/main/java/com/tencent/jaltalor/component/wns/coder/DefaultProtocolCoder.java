/*
 * Encodes requests and decodes responses for ProtocolCoder. encodeRequest copies a WnsCommand's
 * module, method and payload onto an outgoing packet. decodeResponse reads a server time and then
 * the typed rsp_data from an incoming packet. Any positive server time goes to the WnsManager
 * singleton and its interceptor before rsp_data is read, so those side effects happen even when
 * reading the data then fails. Failure is reported by the return value (false or null) and logged
 * through SinkLogger.
 */
package com.tencent.jaltalor.component.wns.coder;

import android.text.TextUtils;

import com.tencent.jaltalor.component.wns.WnsCommand;
import com.tencent.jaltalor.component.wns.WnsManager;
import com.tencent.jaltalor.component.wns.WnsRequest;

import app.util.SinkLogger;
import app.util.Preconditions;

import e.h.b.a.d_2;
import e.h.b.a.f_2;

import java.util.Map;

public class DefaultProtocolCoder <T> extends ProtocolCoder<T>{


	public static final String TAG = "DefaultProtocolCoder";
	/**
	 * The only entry returned by getSupportedCmds.
	 */
	private static String[] allowedCmds = new String[]{"*"};
	
	@Override
	public boolean encodeRequest(WnsCommand wnsCommand,f_2 requestPacket) {
		String pushCmd = wnsCommand.getChannel();
        Preconditions.checkArgument(!TextUtils.isEmpty(pushCmd), "request packet pushCmd is null");

        String moduleName = wnsCommand.getModule();
        String methodName = wnsCommand.getMethod();

        // If either name is empty, encoding stops with false before anything is handed to
        // requestPacket.
        if(TextUtils.isEmpty(moduleName) || TextUtils.isEmpty(methodName)){
            SinkLogger.error(TAG, "request packet cmd error,moduleName="+moduleName+",methodName="+methodName);
            return false;
        }

        requestPacket.g(moduleName);
        requestPacket.f(methodName);
        
        // The payload is taken from getResponse(). By this point requestPacket has already
        // received the module and method names, so a false return here comes after those two
        // calls.
        Object reqData = wnsCommand.getResponse();
        if(reqData == null){
            SinkLogger.error(TAG, "request packet is null,pushCmd="+pushCmd);
            return false;
        }


        requestPacket.a("req_data",reqData);

		return true;
	}

	@Override
	public T decodeResponse(WnsRequest<T> request, d_2 responsePacket,Class<T> dataClazz) {
		// Any exception below is caught and turns into a null result, including a failing cast,
		// parse or newInstance.
		try {
			responsePacket.b("utf-8");
            responsePacket.a(request.getBody());
            
            // If the value here is not a Long, the cast throws ClassCastException, which ends in
            // null.
            Long svrTime = (Long)responsePacket.c("svr_time",Long.valueOf(0L));
            // fall back to the raw header map when the typed value is missing
            if(svrTime==null){
                Map<String, String> map = responsePacket.q();
                if(map!=null&&map.containsKey("svr_time")){
                    String valueStr = map.get("svr_time");
                    // isDigitsOnly rejects signs and spaces, so "-5" leaves svrTime null. A digit
                    // string larger than Long.MAX_VALUE passes the check, but parseLong then
                    // throws and the method returns null.
                    if(!TextUtils.isEmpty(valueStr)&& TextUtils.isDigitsOnly(valueStr)){
                        svrTime = Long.parseLong(valueStr);
                    }
                }
            }
            
            // Zero and negative values skip the update. For example, a header value "12345"
            // updates WnsManager and the interceptor with 12345.
            if(svrTime!=null&&svrTime>0){
            	
            	WnsManager.getInstance().updateServerTime(svrTime);
            	
                if(WnsManager.getInstance().interceptor!=null){
                	WnsManager.getInstance().interceptor.onDecodeResponse(svrTime);
                }
                
            }
            
			// dataClazz needs an accessible no-argument constructor; otherwise newInstance throws
			// and the result is null.
			return (T)responsePacket.c("rsp_data", dataClazz.newInstance());
		}catch (Exception e){
			e.printStackTrace();
			SinkLogger.error(TAG, "decodeRespMsg exception and msg="+e.getMessage());
			return null;
		}
	}

	@Override
	public String[] getSupportedCmds() {
		return allowedCmds;
	}

}
