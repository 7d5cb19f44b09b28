/*
 * Supplies SignalStrengthViewModel objects through Dagger's Factory interface. The view model has
 * no dependencies, so all callers share one lazily created factory, while each get() builds a new
 * view model.
 */
package bribelia.networkanalayzer.datausage.networkswitch.viewmodels;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SignalStrengthViewModel_Factory implements Factory<SignalStrengthViewModel> {
  @Override
  public SignalStrengthViewModel get() {
    return newInstance();
  }

  public static SignalStrengthViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SignalStrengthViewModel newInstance() {
    return new SignalStrengthViewModel();
  }

  private static final class InstanceHolder {
    /**
     * The JVM builds this instance the first time create() loads the holder class, and class
     * initialization guarantees it is built only once.
     */
    private static final SignalStrengthViewModel_Factory INSTANCE = new SignalStrengthViewModel_Factory();
  }
}
