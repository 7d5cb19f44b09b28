/*
 * Declares one method that takes a BaseActivity for member injection.
 */
package bribelia.networkanalayzer.datausage.networkswitch.activities;

public interface BaseActivity_GeneratedInjector {
  void injectBaseActivity(BaseActivity baseActivity);
}
