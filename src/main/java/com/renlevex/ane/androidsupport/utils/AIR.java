/*
 * Keeps the single current extension context in a static field; each set replaces the previous
 * one, and setting null clears it.
 */
package com.renlevex.ane.androidsupport.utils;

import com.renlevex.ane.androidsupport.AndroidSupportExtensionContext;

/**
 * AIR context holder.
 */
public class AIR {

    private static final String TAG = "AndroidSupport";

    private static AndroidSupportExtensionContext mContext;

    public static AndroidSupportExtensionContext getContext() {
        return mContext;
    }

    public static void setContext( AndroidSupportExtensionContext context ) {
        mContext = context;
    }

}
