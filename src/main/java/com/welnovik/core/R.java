package com.welnovik.core;

public final class R {
  private R() {}
}
