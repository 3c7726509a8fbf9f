package com.dalrero.brainflash;

public final class BuildConfig
{

  public static final boolean DEBUG = true;

}
