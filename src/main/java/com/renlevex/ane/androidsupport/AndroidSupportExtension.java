/*
 * Entry point of an extension whose context lives in the static AIR holder: createContext replaces
 * any earlier context there with a new one and returns it, and dispose clears it.
 */
package com.renlevex.ane.androidsupport;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.renlevex.ane.androidsupport.utils.AIR;

public class AndroidSupportExtension implements FREExtension {

    @Override
    public void initialize() {
    }

    @Override
    public FREContext createContext(String extId) {
        AIR.setContext( new AndroidSupportExtensionContext() );

        return AIR.getContext();
    }

    @Override
    public void dispose() {
        AIR.setContext( null );
    }

}
