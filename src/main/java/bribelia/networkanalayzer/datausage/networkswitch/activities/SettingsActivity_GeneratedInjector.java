/*
 * Hilt_SettingsActivity casts its component to this type to inject itself.
 */
package bribelia.networkanalayzer.datausage.networkswitch.activities;

public interface SettingsActivity_GeneratedInjector {
  void injectSettingsActivity(SettingsActivity settingsActivity);
}
