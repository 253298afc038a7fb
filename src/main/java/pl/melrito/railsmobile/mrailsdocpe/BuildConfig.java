package pl.melrito.railsmobile.mrailsdocpe;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "pl.melrito.railsmobile.mrailsdocpe";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 158;
  public static final String VERSION_NAME = "20.09.11.158";
  public static final boolean ENABLE_ACRA = true;
}
