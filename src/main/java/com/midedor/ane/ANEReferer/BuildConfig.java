package com.midedor.ane.ANEReferer;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
