/*
 * Registers MainViewModel with Hilt's view model support. BindsModule puts the injected view model
 * into Hilt's view model map under its fully qualified class name, and KeyModule adds that name to
 * Hilt's set of view model keys.
 */
package bribelia.networkanalayzer.datausage.networkswitch.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MainViewModel_HiltModules {
  private MainViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("bribelia.networkanalayzer.datausage.networkswitch.viewmodels.MainViewModel")
    public abstract ViewModel binds(MainViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Kept equal to the @StringKey above; a rename or package move of MainViewModel has to
      // update both strings.
      return "bribelia.networkanalayzer.datausage.networkswitch.viewmodels.MainViewModel";
    }
  }
}
