/*
 * Puts three dependencies (data storage, settings manager and logger) into an
 * OrderHistoryActivity's fields through Dagger's members injection. The constructor or create
 * keeps one provider per dependency, and injectMembers asks each provider for a value and passes
 * it to the matching static setter. Each setter can also be called on its own to set a single
 * field.
 */
package com.solrito.commentsoldkit.modules.history;

import com.solrito.commentsoldkit.modules.events.CSLogger;
import com.solrito.commentsoldkit.services.data.DataStorage;
import com.solrito.commentsoldkit.utils.CSSettingsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderHistoryActivity_MembersInjector implements MembersInjector<OrderHistoryActivity> {
  private final Provider<DataStorage> dataStorageProvider;

  private final Provider<CSSettingsManager> settingsManagerProvider;

  private final Provider<CSLogger> csLoggerProvider;

  public OrderHistoryActivity_MembersInjector(Provider<DataStorage> dataStorageProvider,
      Provider<CSSettingsManager> settingsManagerProvider,
      Provider<CSLogger> csLoggerProvider) {
    this.dataStorageProvider = dataStorageProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.csLoggerProvider = csLoggerProvider;
  }

  public static MembersInjector<OrderHistoryActivity> create(
      Provider<DataStorage> dataStorageProvider, Provider<CSSettingsManager> settingsManagerProvider,
      Provider<CSLogger> csLoggerProvider) {
    return new OrderHistoryActivity_MembersInjector(dataStorageProvider, settingsManagerProvider, csLoggerProvider);
  }

  /**
   * Every call asks all three providers again, in the order storage, settings, logger, so whether
   * instances are shared depends on how each provider is bound.
   */
  @Override
  public void injectMembers(OrderHistoryActivity instance) {
    injectDataStorage(instance, dataStorageProvider.get());
    injectSettingsManager(instance, settingsManagerProvider.get());
    injectCsLogger(instance, csLoggerProvider.get());
  }

  /**
   * This assigns the field directly, so OrderHistoryActivity must keep dataStorage,
   * settingsManager and csLogger non-private and in this package.
   */
  public static void injectDataStorage(OrderHistoryActivity instance, DataStorage dataStorage) {
    instance.dataStorage = dataStorage;
  }

  public static void injectSettingsManager(OrderHistoryActivity instance,
      CSSettingsManager settingsManager) {
    instance.settingsManager = settingsManager;
  }

  public static void injectCsLogger(OrderHistoryActivity instance, CSLogger csLogger) {
    instance.csLogger = csLogger;
  }
}
