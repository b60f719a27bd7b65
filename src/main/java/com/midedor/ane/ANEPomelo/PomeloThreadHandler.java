/*
 * Owns the HandlerThread on which a PomeloClientHandler runs, and turns each call from the
 * extension context into a message queued to that handler, so network work happens off the calling
 * thread. The handler and threadReady are set only in initHandler, and until then every public
 * method does nothing. Messages are handled one at a time, in the order they were sent, on that
 * single thread.
 */
package com.midedor.ane.ANEPomelo;

import android.os.HandlerThread;
import android.os.Message;

public class PomeloThreadHandler extends HandlerThread {

    private ANEPomeloExtensionContext context;
    private PomeloClientHandler handler;
    private boolean threadReady = false;

    public PomeloThreadHandler(ANEPomeloExtensionContext context){
        super("PomeloClientThread");
        this.context = context;
    }
    @Override
    protected void onLooperPrepared() {
        super.onLooperPrepared();
    }

    /**
     * Must be called after start, because getLooper returns a looper only once the thread is
     * running and waits until it is prepared. The thread ready event tells ActionScript that calls
     * will now be queued.
     */
    public void initHandler(){
        handler = new PomeloClientHandler(this.getLooper(), context);
        threadReady = true;
        context.dispatchStatusEventAsync("thread ready", "");
    }
    public void init(String host, String port){
        if(threadReady) {
            Message m = Message.obtain(handler, PomeloClientHandler.INIT);
            PomeloEntity entity = new PomeloEntity();
            entity.setUrl("ws://".concat(host).concat(":").concat(port));
            m.obj = entity;
            handler.sendMessage(m);
        }
    }
    public void close(){
        if(threadReady) {
            handler.sendEmptyMessage(PomeloClientHandler.CLOSE);
        }
    }
    public void connect(){
        if(threadReady){
            handler.sendEmptyMessage(PomeloClientHandler.CONNECT);
        }
    }
    /**
     * CLOSE is queued before quitSafely, which still runs the messages already queued, so the
     * connection is closed before the looper ends.
     */
    public void dispose(){
        if(threadReady){
            close();
            handler.getLooper().quitSafely();
        }
    }
    public void sendRequestOnly(String route, String msg){
        if(threadReady){

            // Message.obtain with a target handler reuses a pooled Message, and sendMessage then
            // queues it on that handler's looper.
            Message m = Message.obtain(handler, PomeloClientHandler.REQUEST_ONLY);
            PomeloEntity entity = new PomeloEntity();
            entity.setRoute(route);
            entity.setMsg(msg);
            m.obj = entity;
            handler.sendMessage(m);
        }
    }
    public void sendRequestWithId(int id, String route, String msg){
        if(threadReady){

            Message m = Message.obtain(handler, PomeloClientHandler.REQUEST_WITH_ID);

            PomeloEntity entity = new PomeloEntity();
            entity.setId(id);
            entity.setRoute(route);
            entity.setMsg(msg);
            m.obj = entity;
            handler.sendMessage(m);
        }
    }
}
