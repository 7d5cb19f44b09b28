/*
 * Supplies LteSettingViewModel objects through Dagger's Factory interface. The view model has no
 * dependencies, so a single shared factory exists, and each get() calls the no-argument
 * constructor.
 */
package bribelia.networkanalayzer.datausage.networkswitch.viewmodels;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LteSettingViewModel_Factory implements Factory<LteSettingViewModel> {
  @Override
  public LteSettingViewModel get() {
    return newInstance();
  }

  public static LteSettingViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LteSettingViewModel newInstance() {
    return new LteSettingViewModel();
  }

  private static final class InstanceHolder {
    /**
     * Holder-class idiom: the JVM builds this instance on the first create() call, at most once
     * and without explicit synchronization.
     */
    private static final LteSettingViewModel_Factory INSTANCE = new LteSettingViewModel_Factory();
  }
}
