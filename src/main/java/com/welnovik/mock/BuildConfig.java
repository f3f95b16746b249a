package com.welnovik.mock;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String LIBRARY_PACKAGE_NAME = "com.welnovik.mock";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "staging";
  public static final String BASE_URL = "https://api-sit.sample.example/";
  public static final String SSO_AUTH_URL = "https://auth-sit.sample.example/realms/sample/protocol/openid-connect/auth";
  public static final String SSO_BASE_URL = "https://auth-sit.sample.example/";
  public static final String SSO_CLIENT_ID = "SSO_CLIENT_ID_PLACEHOLDER";
  public static final String SSO_END_SESSION_URL = "https://auth-sit.sample.example/realms/sample/protocol/openid-connect/logout";
  public static final String SSO_REDIRECT_URL = "sampleapp://splash";
  public static final String SSO_REGISTERATION_URL = "https://auth-sit.sample.example/realms/sample/clients-registrations/openid-connect";
  public static final String SSO_SCOPE = "openid email profile";
  public static final String SSO_TOKEN_URL = "https://auth-sit.sample.example/realms/sample/protocol/openid-connect/token";
  public static final String WEB_ENGAGE_LICENSE = "WEB_ENGAGE_LICENSE_PLACEHOLDER";
  public static final String WEB_ENGAGE_PROXY_URL = "https://we.sample.example/";
}
