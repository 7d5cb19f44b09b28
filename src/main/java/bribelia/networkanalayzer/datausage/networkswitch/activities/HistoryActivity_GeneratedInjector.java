/*
 * Hilt_HistoryActivity casts its component to this type to inject itself.
 */
package bribelia.networkanalayzer.datausage.networkswitch.activities;

public interface HistoryActivity_GeneratedInjector {
  void injectHistoryActivity(HistoryActivity historyActivity);
}
