/*
 * Supplies the KeyModule string to the graph. create returns one shared factory kept in a holder
 * class. provide calls KeyModule.provide and passes the result through checkNotNullFromProvides,
 * which throws on a null.
 */
package cn.melleria.app.pkb.compose.net;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class RandomAttendanceViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RandomAttendanceViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(RandomAttendanceViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Built when InstanceHolder is first touched, which the JVM does once and without races, so
     * every create call returns this object.
     */
    private static final RandomAttendanceViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RandomAttendanceViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
