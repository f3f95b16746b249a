package com.welnovik.domain;

public final class BuildConfig {
  public static final boolean DEBUG;

  static {
    String debug = "true";
    DEBUG = Boolean.parseBoolean(debug);
  }

  public static final String LIBRARY_PACKAGE_NAME = "com.welnovik.domain";

  public static final String BUILD_TYPE = "debug";

  public static final String FLAVOR = "staging";

  public static final String BASE_URL = "https://api-sit.app.example/";

  public static final String SSO_CLIENT_ID = "YOUR_SSO_CLIENT_ID";

  public static final String SSO_BASE_URL = "https://auth-sit.app.example/";

  public static final String SSO_AUTH_URL = "https://auth-sit.app.example/realms/app/protocol/openid-connect/auth";

  public static final String SSO_TOKEN_URL = "https://auth-sit.app.example/realms/app/protocol/openid-connect/token";

  public static final String SSO_REGISTERATION_URL = "https://auth-sit.app.example/realms/app/clients-registrations/openid-connect";

  public static final String SSO_END_SESSION_URL = "https://auth-sit.app.example/realms/app/protocol/openid-connect/logout";

  public static final String SSO_SCOPE = "openid email profile";

  public static final String SSO_REDIRECT_URL = "sampleapp://splash";

  public static final String WEB_ENGAGE_LICENSE = "YOUR_WEB_ENGAGE_LICENSE";

  public static final String WEB_ENGAGE_PROXY_URL = "https://we.app.example/";
}
