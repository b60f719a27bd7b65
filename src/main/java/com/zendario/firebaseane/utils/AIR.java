/*
 * Static holder of the one current extension context, used to send status events to AIR.
 */
package com.zendario.firebaseane.utils;

import com.zendario.firebaseane.FireBaseExtensionContext;

/**
 * AIR context holder.
 */
public class AIR {

    private static FireBaseExtensionContext mContext;

    public static FireBaseExtensionContext getContext() {
        return mContext;
    }

    public static void setContext( FireBaseExtensionContext context ) {
        mContext = context;
    }

    public static void dispatchStatusMessage( String code, String level ) {
        // Needs setContext with a non-null context first; mContext is read at call time.
        mContext.dispatchStatusEventAsync( code, level );
    }

}
