/*
 * Supplies SimInfoViewModel objects through Dagger's Factory interface. The view model takes no
 * arguments, so one shared factory is enough, and each get() makes a new view model.
 */
package bribelia.networkanalayzer.datausage.networkswitch.viewmodels;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SimInfoViewModel_Factory implements Factory<SimInfoViewModel> {
  @Override
  public SimInfoViewModel get() {
    return newInstance();
  }

  public static SimInfoViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SimInfoViewModel newInstance() {
    return new SimInfoViewModel();
  }

  private static final class InstanceHolder {
    /**
     * The holder class defers creating this instance until create() first runs, and the JVM makes
     * that happen once.
     */
    private static final SimInfoViewModel_Factory INSTANCE = new SimInfoViewModel_Factory();
  }
}
