/*
 * Creates RandomAttendanceViewModel objects by taking a RandomAttendanceRepository from its
 * provider and passing it to the view model's constructor. newInstance is the static path for
 * callers that already hold a resolved repository.
 */
package cn.melleria.app.pkb.compose.net;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("cast")
public final class RandomAttendanceViewModel_Factory implements Factory<RandomAttendanceViewModel> {
  private final Provider<RandomAttendanceRepository> repositoryProvider;

  public RandomAttendanceViewModel_Factory(Provider<RandomAttendanceRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RandomAttendanceViewModel get() {
    // The repository is fetched on each get, so every view model receives whatever instance the
    // provider yields at that moment.
    return newInstance(repositoryProvider.get());
  }

  public static RandomAttendanceViewModel_Factory create(
      Provider<RandomAttendanceRepository> repositoryProvider) {
    return new RandomAttendanceViewModel_Factory(repositoryProvider);
  }

  public static RandomAttendanceViewModel newInstance(RandomAttendanceRepository repository) {
    return new RandomAttendanceViewModel(repository);
  }
}
