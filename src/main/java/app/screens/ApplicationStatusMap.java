/*
 * Builds, once at class load, an array indexed by ApplicationStatus ordinal that gives each of the
 * eight listed constants a case number from 1 to 8, so switch code can branch on small ints.
 */
package app.screens;

import app1001.common.domain.model.cms.ApplicationStatus;

// Ordinal lookup table for switches over ApplicationStatus.
public abstract class ApplicationStatusMap {
  public static final int[] $SwitchMap$app1001$common$domain$model$cms$ApplicationStatus;

  static {
    // The array is sized from the runtime enum, so any constant not assigned below keeps the
    // default 0.
    int[] mapping = new int[ApplicationStatus.values().length];
    // Each try catches NoSuchFieldError, so a constant missing from the runtime enum leaves its
    // slot at 0 instead of failing class initialisation; for example, MAINTENANCE's slot gets 2.
    try {
      mapping[ApplicationStatus.ACTIVE.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[ApplicationStatus.MAINTENANCE.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[ApplicationStatus.NO_OP.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[ApplicationStatus.ERROR.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[ApplicationStatus.SIDELOADED.ordinal()] = 5;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[ApplicationStatus.OFFLINE.ordinal()] = 6;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[ApplicationStatus.GEOBLOCKED.ordinal()] = 7;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[ApplicationStatus.VPN_CONNECTED.ordinal()] = 8;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$app1001$common$domain$model$cms$ApplicationStatus = mapping;
  }
}
