package com.midedor.ane.ANEPomelo;

public final class BuildConfig {
  public static final boolean DEBUG = true;
}
