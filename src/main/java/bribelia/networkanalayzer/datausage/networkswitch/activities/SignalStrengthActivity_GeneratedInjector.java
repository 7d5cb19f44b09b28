/*
 * Hilt_SignalStrengthActivity casts its component to this type to inject itself.
 */
package bribelia.networkanalayzer.datausage.networkswitch.activities;

public interface SignalStrengthActivity_GeneratedInjector {
  void injectSignalStrengthActivity(SignalStrengthActivity signalStrengthActivity);
}
