package com.norrerel.dumplings.cook;

public final class BuildConfig {
  public final static boolean DEBUG = true;
}
