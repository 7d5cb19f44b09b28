/*
 * Declares one method that takes a MainActivity for member injection.
 */
package bribelia.networkanalayzer.datausage.networkswitch.activities;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
