package bribetor.studio.wifipasswordhackerprank;

public final class BuildConfig {
  public static final boolean DEBUG = true;
}
