package org.wonday.orientation;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

/** Stand-in for react-native-orientation-locker's module (locks screen orientation), npm-only: only its name; made by R8-merged React Native package code the app never reaches. */
public class OrientationModule extends ReactContextBaseJavaModule {
    public OrientationModule(ReactApplicationContext context) {
        super(context);
    }

    @Override
    public String getName() {
        return "Orientation";
    }
}
