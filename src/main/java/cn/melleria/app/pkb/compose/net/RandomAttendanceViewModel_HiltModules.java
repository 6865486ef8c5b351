/*
 * Registers RandomAttendanceViewModel with Hilt's view model lookup. BindsModule adds the view
 * model to a map of ViewModel keyed by its fully qualified class name. KeyModule contributes that
 * same name to a set of strings.
 */
package cn.melleria.app.pkb.compose.net;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RandomAttendanceViewModel_HiltModules {
  private RandomAttendanceViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("cn.melleria.app.pkb.compose.net.RandomAttendanceViewModel")
    public abstract ViewModel binds(RandomAttendanceViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Same text as the map key in BindsModule, so the set entry and the map entry name one
      // class.
      return "cn.melleria.app.pkb.compose.net.RandomAttendanceViewModel";
    }
  }
}
