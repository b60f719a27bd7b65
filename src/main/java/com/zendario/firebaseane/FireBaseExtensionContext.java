/*
 * AIR context with no callable functions; disposing of it empties the AIR holder, so status
 * messages need a new context first.
 */
package com.zendario.firebaseane;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.zendario.firebaseane.utils.AIR;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds and controls functions used in this context.
 *
 */
public class FireBaseExtensionContext extends FREContext {

    @Override
    public void dispose() {
        AIR.setContext( null );
    }

    @Override
    public Map<String, FREFunction> getFunctions() {
        return new HashMap<>();
    }

}
