/*
 * Declares one method that takes a SplashActivity for member injection.
 */
package bribelia.networkanalayzer.datausage.networkswitch.activities;

public interface SplashActivity_GeneratedInjector {
  void injectSplashActivity(SplashActivity splashActivity);
}
