/*
 * Supplies CalendarViewModel instances, which take no dependencies, through one shared factory
 * object.
 */
package com.welnovik.mobile_ui.common.component.calendar.viewModel;

import dagger.internal.Factory;

public final class CalendarViewModel_Factory implements Factory<CalendarViewModel> {
  @Override
  public CalendarViewModel get() {
    return newInstance();
  }

  public static CalendarViewModel_Factory create() {
    // The holder class initializes on first use and keeps a single factory, but get still builds a
    // new CalendarViewModel on every call.
    return InstanceHolder.INSTANCE;
  }

  public static CalendarViewModel newInstance() {
    return new CalendarViewModel();
  }

  private static final class InstanceHolder {
    static final CalendarViewModel_Factory INSTANCE = new CalendarViewModel_Factory();
  }
}
