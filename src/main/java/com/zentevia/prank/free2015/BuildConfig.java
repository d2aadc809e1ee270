package com.zentevia.prank.free2015;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
}
