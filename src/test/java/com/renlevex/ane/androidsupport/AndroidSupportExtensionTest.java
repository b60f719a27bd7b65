/*
 * Checks that AndroidSupportExtension makes each context it creates the one AIR.getContext
 * returns, that the context exposes no functions, and that disposing it sets that reference back
 * to null.
 */
package com.renlevex.ane.androidsupport;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.adobe.fre.FREContext;
import com.renlevex.ane.androidsupport.utils.AIR;

import org.junit.Test;

public class AndroidSupportExtensionTest {

    @Test
    public void contextIsHeldUntilDisposed() {
        AndroidSupportExtension extension = new AndroidSupportExtension();
        extension.initialize();
        FREContext context = extension.createContext("");
        assertSame(context, AIR.getContext());
        assertTrue(context.getFunctions().isEmpty());
        context.dispose();
        assertNull(AIR.getContext());
    }
}
