/*
 * Creates a fresh context on each createContext call, stores it through the AIR utility and
 * returns what AIR.getContext then gives back; dispose passes null to AIR.
 */
package com.zendario.firebaseane;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.zendario.firebaseane.utils.AIR;

public class FireBaseExtension  implements FREExtension {

	@Override
	public FREContext createContext(String extId) {

		AIR.setContext( new FireBaseExtensionContext() );

		return AIR.getContext();
	}

	@Override
	public void dispose() {

		AIR.setContext( null );
	}

	@Override
	public void initialize() {
	}


}
