package eng.maria.amani.lab2;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
}
