/*
 * Hilt_HowToUseActivity casts its component to this type to inject itself.
 */
package bribelia.networkanalayzer.datausage.networkswitch.activities;

public interface HowToUseActivity_GeneratedInjector {
  void injectHowToUseActivity(HowToUseActivity howToUseActivity);
}
