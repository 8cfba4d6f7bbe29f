package com.calendarevents;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

/** Stand-in for react-native-calendar-events' module (device calendar events), npm-only: only its name; made by R8-merged React Native package code the app never reaches. */
public class RNCalendarEvents extends ReactContextBaseJavaModule {
    public RNCalendarEvents(ReactApplicationContext context) {
        super(context);
    }

    @Override
    public String getName() {
        return "RNCalendarEvents";
    }
}
