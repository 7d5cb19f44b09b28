/*
 * Supplies DataUsageViewModel objects through Dagger's Factory interface. The view model takes no
 * constructor arguments, so one shared factory serves all callers, while each get() still builds a
 * new view model.
 */
package bribelia.networkanalayzer.datausage.networkswitch.viewmodels;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DataUsageViewModel_Factory implements Factory<DataUsageViewModel> {
  @Override
  public DataUsageViewModel get() {
    return newInstance();
  }

  public static DataUsageViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DataUsageViewModel newInstance() {
    return new DataUsageViewModel();
  }

  private static final class InstanceHolder {
    /**
     * The JVM creates this instance when create() first touches the holder class, so it is built
     * once and lazily, with no locking.
     */
    private static final DataUsageViewModel_Factory INSTANCE = new DataUsageViewModel_Factory();
  }
}
