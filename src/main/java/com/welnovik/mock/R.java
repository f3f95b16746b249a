package com.welnovik.mock;

public final class R {
  private R() {
  }
}
