package com.welnovik.core;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String LIBRARY_PACKAGE_NAME = "com.welnovik.core";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "staging";
  public static final String BASE_URL = "https://api-sit.acme.example/";
  public static final String WEB_ENGAGE_LICENSE = "YOUR_WEBENGAGE_LICENSE";
  public static final String WEB_ENGAGE_PROXY_URL = "https://we.acme.example/";
  public static final String SSO_CLIENT_ID = "YOUR_SSO_CLIENT_ID";
  public static final String SSO_AUTH_URL = "https://auth-sit.acme.example/realms/acme/protocol/openid-connect/auth";
  public static final String SSO_REDIRECT_URL = "acmeapp://splash";
  public static final String SSO_BASE_URL = "https://auth-sit.acme.example/";
  public static final String SSO_REGISTERATION_URL = "https://auth-sit.acme.example/realms/acme/clients-registrations/openid-connect";
  public static final String SSO_SCOPE = "openid email profile";
  public static final String SSO_TOKEN_URL = "https://auth-sit.acme.example/realms/acme/protocol/openid-connect/token";
  public static final String SSO_END_SESSION_URL = "https://auth-sit.acme.example/realms/acme/protocol/openid-connect/logout";
}
