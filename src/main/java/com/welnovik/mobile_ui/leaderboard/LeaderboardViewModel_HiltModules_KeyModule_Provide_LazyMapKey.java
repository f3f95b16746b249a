/*
 * Stores LeaderboardViewModel's qualified name as the KeyModule lazy map key, with a static field
 * typed to that class.
 */
package com.welnovik.mobile_ui.leaderboard;

public final class LeaderboardViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.welnovik.mobile_ui.leaderboard.LeaderboardViewModel";

  static LeaderboardViewModel keepFieldType;
}
