package org.dravitro.drop;

public final class BuildConfig {
  public static final boolean DEBUG = true;
}
