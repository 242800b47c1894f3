package de.elnonix.reco;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "de.elnonix.reco";
  public static final String BUILD_TYPE = "release";
}
