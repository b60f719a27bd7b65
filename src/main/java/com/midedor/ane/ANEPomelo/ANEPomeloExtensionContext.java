/*
 * Registers the native functions that ActionScript can call, and forwards each call to the one
 * PomeloThreadHandler it owns. startThread must run before init, connect, close or either send,
 * because those methods use the thread field, which stays null until startThread sets it.
 * Disposing the context shuts the thread down and clears the extension's static reference.
 */
package com.midedor.ane.ANEPomelo;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.midedor.ane.ANEPomelo.functions.CloseFunction;
import com.midedor.ane.ANEPomelo.functions.ConnectFunction;
import com.midedor.ane.ANEPomelo.functions.InitFunction;
import com.midedor.ane.ANEPomelo.functions.IsSupportedFunction;
import com.midedor.ane.ANEPomelo.functions.SendRequestOnlyFunction;
import com.midedor.ane.ANEPomelo.functions.SendRequestWithIdFunction;
import com.midedor.ane.ANEPomelo.functions.StartThreadFunction;

import java.util.HashMap;
import java.util.Map;

public class ANEPomeloExtensionContext extends FREContext {

    private static String TAG = "[ANEPomelo]";
    /**
     * Null until startThread runs.
     */
    private PomeloThreadHandler thread = null;

    public ANEPomeloExtensionContext() {
        Log.d(TAG, "Creating Extension Context");
    }

    @Override
    public void dispose() {
        Log.d(TAG, "Disposing Extension Context");
        if(thread!=null){
            thread.dispose();
        }
        ANEPomeloExtension.context = null;
    }

    @Override
    public Map<String, FREFunction> getFunctions() {
        Log.d(TAG, "Registering Extension Functions");

        // The keys are the names the ActionScript side uses to call the matching function objects.
        Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();
        functionMap.put("isSupported", new IsSupportedFunction());
        functionMap.put("startThread", new StartThreadFunction());
        functionMap.put("init", new InitFunction());
        functionMap.put("connect", new ConnectFunction());
        functionMap.put("close", new CloseFunction());
        functionMap.put("sendRequestOnly", new SendRequestOnlyFunction());
        functionMap.put("sendRequestWithId", new SendRequestWithIdFunction());
        return functionMap;
    }

    /**
     * start must come before initHandler, because getLooper on a HandlerThread returns null unless
     * the thread has been started; once it has, getLooper waits until the looper is prepared.
     */
    public void startThread(){
        thread = new PomeloThreadHandler(this);
        thread.start();
        thread.initHandler();
    }
    public void init(String host, String port){
        thread.init(host,port);
    }
    public void close(){
        thread.close();
    }
    public void connect(){
        thread.connect();
    }
    public void sendRequestOnly(String route, String msg){
        thread.sendRequestOnly(route, msg);
    }
    public void sendRequestWithId(int id, String route, String msg){
        thread.sendRequestWithId(id, route, msg);
    }
}
